package inapp

import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.Milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds each chosen in-app back for its delay, less the time already spent choosing it, then
 * hands it on through [delayedInApps].
 */
class InAppMessageDelayedManager(dispatcher: CoroutineDispatcher) {

    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    private val delayedQueue = MutableSharedFlow<Pair<InApp, Milliseconds>>()

    val delayedInApps: Flow<Pair<InApp, Milliseconds>> get() = delayedQueue

    fun schedule(chosen: Pair<InApp, Milliseconds>) {
        val (inApp, processingTime) = chosen
        scope.launch {
            delay(((inApp.delayTime ?: 0L) - processingTime.interval).coerceAtLeast(0L))
            delayedQueue.emit(chosen)
        }
    }
}
