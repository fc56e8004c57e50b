/*
 * Runs in-app message work on a private coroutine scope. launchSync restarts one job that shows
 * delayed in-apps through the displayer and feeds each observed in-app to the delayed manager for
 * scheduling. A session storage listener calls launchSync while the scope is active.
 * launchConfigFetch runs the repository fetch under ConfigErrorHandler.
 */
package inapp

import cloud.mindbox.mobile_sdk.logger.Core
import app.inapp.collect.ConfigFlowCoroutine as InAppInteractor
import app.inapp.collect.ConfigFlowCoroutine as InAppInteractorImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import cloud.mindbox.mobile_sdk.logger.ErrorReporter
import cloud.mindbox.mobile_sdk.managers.UserVisitManager
import cloud.mindbox.mobile_sdk.monitoring.MonitoringInteractor
import cloud.mindbox.mobile_sdk.session.SessionStorageManager
import cloud.mindbox.mobile_sdk.logger.LogOwner

class InAppMessageManager(
    private val inAppMessageViewDisplayer: InAppMessageViewDisplayer,
    private val inAppInteractor: InAppInteractor,
    defaultDispatcher: CoroutineDispatcher,
    private val monitoringInteractor: MonitoringInteractor,
    val sessionStorageManager: SessionStorageManager,
    private val userVisitManager: UserVisitManager,
    private val inAppMessageDelayedManager: InAppMessageDelayedManager,
    private val timeProvider: cloud.mindbox.mobile_sdk.utils.TimeProvider
) {

    /**
     * launchSync cancels this job before starting a new one, so only the latest sync keeps
     * running.
     */
    private var configJob: Job? = null

    init {
        sessionStorageManager.listeners.add {
            if (scope.isActive) {
                launchSync()
            }
        }
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the rest of the scope.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob() + Core.scopeContext)

    private suspend fun collectDelayed() {
        inAppMessageDelayedManager.delayedInApps.collect { inApp ->
            inAppMessageViewDisplayer.show(inApp)
        }
    }

    /**
     * onEach schedules every in-app; the empty collect only drives the flow.
     */
    internal suspend fun prefetchInAppConfig() {
        (inAppInteractor as InAppInteractorImpl).observeInApps()
            .onEach { inApp ->
                inAppMessageDelayedManager.schedule(inApp)
            }
            .collect()
    }

    internal fun startMonitoring() {
        // Runs on ErrorReporter's scope, so cancelling configJob does not stop monitoring.
        ErrorReporter.scope.launch {
            monitoringInteractor.startMonitoring()
        }
    }

    internal fun launchSync() {
        configJob?.cancel()
        configJob = scope.launch {
            // collectDelayed suspends for as long as its flow lasts, so it needs its own child
            // coroutine or prefetch would never start; both children stop when configJob is
            // cancelled.
            launch { collectDelayed() }
            prefetchInAppConfig()
        }
    }

    /**
     * The returned Job lets the caller wait for or cancel the fetch.
     */
    internal fun launchConfigFetch(): Job = scope.launch(ConfigErrorHandler(this)) {
        (inAppInteractor as InAppInteractorImpl).repository.fetchConfig()
    }

    companion object {
        /**
         * ConfigErrorHandler uses this as the log owner for Volley failures.
         */
        val retryPolicy = LogOwner(18)
    }
}
