package app.inapp.collect

import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.inapp.data.InAppRepository
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.InAppEventType
import cloud.mindbox.mobile_sdk.models.Milliseconds
import cloud.mindbox.mobile_sdk.session.SessionStorageManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * The in-app interactor: for each config in force, and for each event (the app's start first),
 * chooses the in-app to show ([InAppFlowHandler] kind 1) after the targeted in-apps have been
 * told of the event (kind 0).
 */
class ConfigFlowCoroutine(sessionStorageManager: SessionStorageManager) {

    val inAppSource = InAppSource(InAppRepository())
    val inAppCombiner = InAppCombiner(sessionStorageManager)
    val dispatcher = InAppDispatcher()

    /** Each event once it was processed; only the last is kept. */
    val eventChannel = Channel<InAppEventType>(Channel.CONFLATED)
    val inAppState = InAppState()

    val repository: InAppRepository get() = inAppSource.repository

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun observeInApps(): Flow<Pair<InApp, Milliseconds>> =
        repository.observeConfig().flatMapLatest { cache ->
            val startupKey = InAppEventType.AppStartup.name.lowercase()
            val startupInApps = cache.inAppsByOperation[startupKey] ?: emptyList()
            val targetedStartupInApps = cache.targetedInAppsByOperation[startupKey] ?: emptyList()
            Mindbox.events
                .onStart { emit(InAppEventType.AppStartup) }
                .onEach { event -> InAppFlowHandler(this, targetedStartupInApps, dispatcher.handledEvents, 0).emit(event) }
                .transform<InAppEventType, Pair<InApp, Milliseconds>?> { event ->
                    InAppFlowHandler(this as FlowCollector<Any?>, this@ConfigFlowCoroutine, startupInApps).emit(event)
                }
        }.filterNotNull()
}

class InAppSource(val repository: InAppRepository)

/** Leaves out the in-apps already shown in this session. */
class InAppCombiner(private val sessionStorageManager: SessionStorageManager) {
    fun combine(inApps: List<InApp>): List<InApp> = inApps.filterNot { it.id in sessionStorageManager.shownInAppIds }
}

class InAppState {
    /** The last event an in-app was chosen for. */
    var lastEvent: InAppEventType? = null
}

/** Chooses the in-app for an event and keeps which events each targeted in-app was told of. */
class InAppDispatcher {
    val handledEvents = LinkedHashMap<Any?, Set<Int>>()

    /** The first of [inApps], which come sorted with the priority ones first. */
    fun selectInApp(inApps: List<InApp>, event: InAppEventType): InApp? = inApps.firstOrNull()

    fun handleInApp(inApp: InApp, event: InAppEventType) {
        handledEvents[inApp.id] = (handledEvents[inApp.id] ?: emptySet()) + event.hashCode()
    }
}
