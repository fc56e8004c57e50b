package app.inapp.collect

import cloud.mindbox.mobile_sdk.logger.ErrorReporter
import app.dispatch.DispatchState
import app.dispatch.StateDispatcher
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.InAppEventType as c_2
import cloud.mindbox.mobile_sdk.models.Milliseconds as f_2
import kotlinx.coroutines.flow.FlowCollector
import cloud.mindbox.mobile_sdk.inapp.data.InAppRepository
import java.util.Locale

/**
 * One collector whose behaviour is chosen by kind; what owner, input and collector must be depends
 * on kind, and a wrong pairing fails with a ClassCastException on the first emit.
 */
class InAppFlowHandler(val owner: Any?, val input: Any?, val collector: Any?, val kind: Int) : FlowCollector<Any?> {

    constructor(
        collector: FlowCollector<Any?>,
        owner: ConfigFlowCoroutine,
        listToEvaluate: List<InApp>
    ) : this(owner, listToEvaluate, collector, 1)



    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> processEvent(value as c_2)
            1 -> {
                val event = value as c_2
                val interactor = owner as ConfigFlowCoroutine
                val startTime = System.currentTimeMillis()
                var inApps = input as List<InApp>
                // Only c_2.a_2 keeps the passed list; other events use the cache entry for the
                // name lowercased with Locale.ROOT, so the key does not change with the device
                // locale. A missing entry gives an empty list.
                if (event != c_2.AppStartup) {
                    val repository = interactor.inAppSource.repository as InAppRepository
                    inApps = repository.cache.inAppsByOperation[event.name.lowercase(Locale.ROOT)] ?: emptyList()
                }
                val combined = interactor.inAppCombiner.combine(inApps)
                ErrorReporter.logInfo(interactor, "Event: ${event.name} combined with $combined")
                val sorted = combined.sortedWith(compareByDescending { it.isPriority })
                val downstream = collector as FlowCollector<Any?>
                val inApp = interactor.dispatcher.selectInApp(sorted, event) as InApp?
                interactor.eventChannel.send(event)
                if (event == c_2.AppStartup) {
                    StateDispatcher.complete(DispatchState.APP_STARTED)
                }
                if (inApp != null) {
                    // lastEvent changes only when an in-app was chosen.
                    interactor.inAppState.lastEvent = event
                }
                // The chosen in-app is emitted together with the time spent choosing it
                val result = if (inApp != null) {
                    Pair(inApp, f_2(System.currentTimeMillis() - startTime))
                } else {
                    null
                }
                // Null is emitted when nothing was chosen, so downstream sees one value per event.
                downstream.emit(result)
            }
        }
    }

    suspend fun processEvent(event: c_2) {
        val interactor = owner as ConfigFlowCoroutine
        var inApps = input as List<InApp>
        // Only events of type c_2.a_2 keep the passed list; any other event is looked up in the
        // cache.
        if (event !is c_2.AppStartup) {
            val repository = interactor.inAppSource.repository as InAppRepository
            inApps = repository.cache.targetedInAppsByOperation[event.name.lowercase(Locale.ROOT)] ?: emptyList()
        }
        ErrorReporter.logInfo(interactor, "inapps for event $event are = $inApps")
        for (app in inApps) {
            // In-apps already handled for this event are skipped
            val handledEvents = (collector as LinkedHashMap<Any?, Set<Int>>)[app.id]
            // Handled events are matched by hashCode, so two events with equal hashes count as the
            // same event; an app id with no entry has not been handled.
            if (handledEvents != null && handledEvents.contains(event.hashCode())) {
                continue
            }
            interactor.dispatcher.handleInApp(app, event)
        }
    }
}
