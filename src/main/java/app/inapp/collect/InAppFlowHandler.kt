package app.inapp.collect

import aggregate.AggregateKey
import aggregate.AggregateResult
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dispatch.SortComparator
import app.dispatch.StartupStage
import app.dispatch.StartupTracker
import app.ui.InteractionTarget
import app.ui.InteractionUpdate
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.c_2
import cloud.mindbox.mobile_sdk.models.f_2
import cloud.mindbox.mobile_sdk.utils.u_2
import compat.ColorCompat
import contextutil.threadContextElements
import flowinternal.NO_VALUE
import flowinternal.emitInContext
import gesture.PositionEvent
import interaction.BeginInteraction
import interaction.CancelInteraction
import interaction.EndInteraction
import interaction.EnterInteraction
import interaction.ExitInteraction
import interaction.Interaction
import interaction.PressInteraction
import interaction.ReleaseInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import metrics.MetricQuery
import metrics.MetricValues
import com.tallara.B4_2
import com.tallara.D7_2
import com.tallara.F0_2
import com.tallara.F7_2
import com.tallara.Ha_2
import com.tallara.Hc
import com.tallara.M8_2
import com.tallara.M_2
import com.tallara.P6_2
import com.tallara.S5_2
import com.tallara.V1_2
import com.tallara.e_2
import repository.InAppRepository
import selection.SelectionState
import state.FloatValueState
import state.MutableValueState
import state.ValueState
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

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

    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, downstream, predicate, 4)

    /**
     * The thread context elements are computed once, here, and reused for every value emitted
     * through kind 5.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(context, threadContextElements(context), downstream::emit, 5)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> processEvent(value as c_2)
            1 -> {
                val event = value as c_2
                val interactor = owner as ConfigFlowCoroutine
                val startTime = u_2.a()
                var inApps = input as List<InApp>
                // Only c_2.a_2 keeps the passed list; other events use the cache entry for the
                // name lowercased with Locale.ROOT, so the key does not change with the device
                // locale. A missing entry gives an empty list.
                if (event != c_2.a_2) {
                    val repository = interactor.inAppSource.repository as InAppRepository
                    inApps = repository.cache.inAppsByOperation[event.name.lowercase(Locale.ROOT)] ?: emptyList()
                }
                val combined = interactor.inAppCombiner.combine(inApps)
                com.bumptech.glide.d_2.P(interactor, "Event: ${event.name} combined with $combined")
                val sorted = combined.sortedWith(SortComparator(0))
                val downstream = collector as FlowCollector<Any?>
                val inApp = (interactor.dispatcher as StateDispatcher).selectInApp(sorted, event) as InApp?
                interactor.eventChannel.send(event)
                if (event == c_2.a_2) {
                    StartupTracker.instance.record(StartupStage.APP_STARTED)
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
            2 -> {
                // Keeps the list of active interactions and reports the latest one
                val interaction = value as Interaction
                val interactions = owner as ArrayList<Interaction>
                // End-type interactions remove their start by reference; other interaction types
                // leave the list unchanged.
                when (interaction) {
                    is EnterInteraction -> interactions.add(interaction)
                    is ExitInteraction -> interactions.remove(interaction.start)
                    is BeginInteraction -> interactions.add(interaction)
                    is EndInteraction -> interactions.remove(interaction.start)
                    is PressInteraction -> interactions.add(interaction)
                    is ReleaseInteraction -> interactions.remove(interaction.start)
                    is CancelInteraction -> interactions.remove(interaction.start)
                }
                // Null when no interaction is active.
                val last = interactions.lastOrNull()
                (input as CoroutineScope).launch(block = InteractionUpdate(collector as InteractionTarget, last, null))
            }
            3 -> {
                // Passes a value on only when it differs from the previous one
                val previous = input as Ref.ObjectRef<Any?>
                val previousValue = previous.element
                // NO_VALUE lets the first value through even when it is null; later values are
                // compared with equals.
                if (previousValue === NO_VALUE || previousValue != value) {
                    previous.element = value
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }
            4 -> {
                // Drops values while the predicate holds, then passes everything on
                val matched = owner as Ref.BooleanRef
                val downstream = input as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(collector as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            5 -> {
                emitInContext(owner as CoroutineContext, value, input, collector as suspend (Any?) -> Unit)
            }
            6 -> {
                val state = value as Ha_2
                val label: TextView = (owner as V1_2).g
                label.isClickable = state.e
                label.isFocusable = state.e
                val fragment: Fragment = input as M_2
                val textRes = state.a
                val pluralsRes = state.b
                val millis = state.d
                val text = if (pluralsRes != null && millis != null) {
                    // Integer division truncates: 2500 ms gives 2 seconds, 999 ms gives 0.
                    val seconds = (millis.toLong() / 1000L).toInt()
                    val plurals = label.resources.getQuantityString(pluralsRes, seconds, seconds)
                    fragment.getString(textRes, plurals)
                } else {
                    fragment.getString(textRes)
                }
                label.text = text
                label.setTextColor(ColorCompat.getColor(collector as Context, state.c))
            }
            7 -> {
                val state = value as P6_2
                val count = state.f()
                val context = input as Context
                val fragment: Fragment = collector as F7_2
                val binding = owner as Hc
                val detail = state.g
                if (count != null) {
                    binding.e.b.visibility = View.VISIBLE
                    val shown: B4_2 = binding.e
                    // e.b was just made visible, so f.b always ends GONE here; exactly one of the
                    // two blocks shows.
                    binding.f.b.visibility = if (shown.b.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    shown.d.text = F0_2.j(state.h(), context)
                    val pluralsRes = state.f()
                    val quantityString = if (pluralsRes != null) {
                        // A null count from state.a() is used as quantity 0.
                        fragment.resources.getQuantityString(pluralsRes.toInt(), state.a() ?: 0, state.a() ?: 0)
                    } else {
                        null
                    }
                    // When state.e() is true, state.b() is left out, so the string resource must
                    // take one argument fewer.
                    val text = if (state.e()) {
                        fragment.getString(state.d(), state.c(), quantityString)
                    } else {
                        fragment.getString(state.d(), state.b(), state.c(), quantityString)
                    }
                    shown.e.text = text
                    shown.f.a(detail)
                } else {
                    binding.e.b.visibility = View.GONE
                    val shown: B4_2 = binding.f
                    // e.b was just hidden, so f.b always ends VISIBLE here.
                    shown.b.visibility = if (binding.e.b.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    shown.e.text = F0_2.j(state.h(), context)
                    val text = if (state.e()) {
                        fragment.getString(state.d(), state.c())
                    } else {
                        fragment.getString(state.d(), state.b(), state.c())
                    }
                    shown.d.text = text
                    shown.f.a(detail)
                }
            }
            8 -> {
                (owner as D7_2).b(value as S5_2, input as M8_2, collector as e_2)
            }
            9 -> {
                val event = value as PositionEvent
                // The position is applied only when the list holds more than one item.
                if (((owner as MutableValueState).value as List<*>).size > 1) {
                    (input as MutableValueState).value = true
                    (collector as FloatValueState).setFloatValue(event.position)
                }
            }
            10 -> {
                val converted = MetricValues.convert(
                    (value as AggregateResult).valueOf(input as AggregateKey),
                    (collector as MetricQuery).unit
                ) as Double?
                (owner as FlowCollector<Any?>).emit(converted)
            }
            else -> {
                // A false input gives false without reading the predicate or the selection.
                val enabled = if (value as Boolean) {
                    val predicate = (collector as MutableValueState).value as (Any?, Any?) -> Boolean
                    val selection = input as SelectionState
                    predicate(selection.source.currentValue(), selection.target.value)
                } else {
                    false
                }
                (owner as ValueState).value = enabled
            }
        }
    }

    suspend fun processEvent(event: c_2) {
        val interactor = owner as ConfigFlowCoroutine
        var inApps = input as List<InApp>
        // Only events of type c_2.a_2 keep the passed list; any other event is looked up in the
        // cache.
        if (event !is c_2.a_2) {
            val repository = interactor.inAppSource.repository as InAppRepository
            inApps = repository.cache.targetedInAppsByOperation[event.name.lowercase(Locale.ROOT)] ?: emptyList()
        }
        com.bumptech.glide.c_2.O(interactor, "inapps for event $event are = $inApps")
        for (app in inApps) {
            // In-apps already handled for this event are skipped
            val handledEvents = (collector as LinkedHashMap<Any?, Set<Int>>)[app.id]
            // Handled events are matched by hashCode, so two events with equal hashes count as the
            // same event; an app id with no entry has not been handled.
            if (handledEvents != null && handledEvents.contains(event.hashCode())) {
                continue
            }
            (interactor.dispatcher as StateDispatcher).handleInApp(app, event)
        }
    }
}
