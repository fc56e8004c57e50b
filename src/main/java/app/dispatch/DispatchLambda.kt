/*
 * Routes one argument through a single function object whose integer kind, fixed at construction,
 * picks one of many unrelated bodies inside invoke. The captured value and the argument are cast
 * to whatever that branch expects, so a kind paired with the wrong captured type or argument fails
 * with a ClassCastException. Bodies cover drawing with clip paths, state updates, cancellation,
 * layout line bookkeeping, scaling, sharing text and setting fields. Most branches return Unit.
 * Kinds 7 and 10 return true, and a few return a computed value.
 */
package app.dispatch

import android.content.Intent
import android.content.res.Resources
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.A0_2
import androidx.compose.ui.platform.p
import androidx.compose.ui.platform.s0_2
import androidx.compose.ui.platform.y0_2
import androidx.compose.ui.platform.z0_2
import app.animation.AnimatedValue
import app.callback.StringCallback
import app.canvas.DrawingContext
import app.collection.ObjectVector
import app.config.SessionConfig
import app.draw.DrawingScope
import app.drawstate.DrawState
import app.effects.EffectLambda
import app.effects.FloatProvider
import app.graphics.LayerScope
import app.image.ImageSource
import app.inapp.InAppAction
import app.input.InputSession
import app.io.IoScope
import app.layer.DrawLayer
import app.layout.ChildOwner
import app.layout.LineTracker
import app.logging.Logs
import app.lookup.NodeIndex
import app.math.Packing
import app.nodes.TreeNode
import app.pending.PendingTask
import app.reporting.ErrorReporter
import app.runnables.DelayedAction
import app.runtime.EffectScope
import app.runtime.ValueHolder
import app.scaling.ScaleMath
import app.semantics.PropertyReceiver
import app.semantics.PropertySetters
import app.semantics.PropertySource
import app.semantics.SemanticNode
import app.state.StateChange
import app.state.StateNode
import app.text.TextListener
import app.transform.TransformScope
import app.ui.MotionPhase
import app.ui.MotionSpec
import app.ui.MotionState
import app.units.Density
import app.units.Dp
import app.units.PackedOffset
import app.views.ViewTagStore
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import com.tallara.C8_2
import com.tallara.Cg
import com.tallara.D7_2
import com.tallara.F0_2
import com.tallara.M_2
import com.tallara.U6_2
import com.tallara.V1_2
import com.tallara.Wd
import com.tallara.X2_2
import com.tallara.d_2
import com.tallara.eg
import com.tallara.mf
import com.tallara.o8_2
import com.tallara.r5_2
import com.tallara.x1_2
import ru.evtatia.sdk.kassa.payments.R_2

// One-argument lambda shared by many call sites; [kind] selects the body that runs.
class DispatchLambda(val captured: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Captures the coroutine scope and selects kind 12.
     */
    constructor(scope: CoroutineScope, j: MotionSpec) : this(scope, 12)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs only when no throwable arrived and logging is enabled, so a failed
                // completion skips the whole block.
                val result = p1 as Throwable?
                if (result == null &&
                    LogLevel.enabled.get()
                ) {
                    val deferred = captured as SessionConfig?
                    if (deferred != null) {
                        val manager = LogLevel.lifecycleManager
                        if (manager.g) {
                            val inApp = LogLevel.inAppMessageManager()
                            val block = InAppAction(inApp, deferred, 3)
                            val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                            // The in-app action runs inside runCatching, so its error is reported
                            // and handed to the fallback instead of escaping this lambda.
                            val error = runCatching { block() }.exceptionOrNull()
                            if (error != null) {
                                try {
                                    ErrorReporter.report(error, LogLevel, "Mindbox caught unhandled error")
                                } catch (e: Throwable) {
                                    println(e.message)
                                }
                                fallback.invoke(error)
                            }
                            // Launched whether or not the in-app action failed, but only when the
                            // lifecycle manager's g flag was set.
                            LogLevel.scope.launch(block = ConfigFetchCoroutine(2, null))
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // The incoming string is ignored. The callback gets the current registered values
                // reduced to each entry's flag value.
                p1 as String?
                val urlMap = IoScope.registeredValues()
                (captured as StringCallback).invoke(
                    com.bumptech.glide.c_2.t0(
                        urlMap.mapValues { (_, flags) -> flags.value },
                    ),
                )
                return Unit
            }

            2 -> {
                val drawScope = p1 as DrawingScope
                val content = captured as DrawLayer
                val p = content.clipPath
                // The clip is applied only when clipping is enabled, ready and a path exists.
                // Otherwise the content is drawn unclipped.
                if (content.clipEnabled && content.clipReady && p != null) {
                    val drawContext = drawScope.drawContext()
                    val size = drawContext.size()
                    val canvas = drawContext.canvas()
                    // The canvas is saved before clipping, and the finally block restores the
                    // drawing context, so the clip cannot leak into later drawing even if
                    // drawContent throws.
                    canvas.save()
                    try {
                        val effect = ((drawContext.transform as TransformScope).context as DrawingContext).canvas()
                        effect.clipPath(p)
                        content.drawContent(drawScope)
                    } finally {
                        DrawState.restore(drawContext, size)
                    }
                } else {
                    content.drawContent(drawScope)
                }
                return Unit
            }

            3 -> {
                val it = p1 as DrawingScope
                (captured as ImageSource).draw(it)
                return Unit
            }

            4 -> {
                val it = p1 as StateChange
                val permission = captured as StateNode
                // The node is updated before the optional listener runs, so the listener sees the
                // node already holding this change.
                permission.update(it)
                val callback = permission.onChange
                if (callback != null) {
                    callback.invoke(it)
                }
                return Unit
            }

            5 -> {
                val error = p1 as Throwable?
                val producer = captured as PendingTask
                // The error, possibly null, is passed to cancel. Clearing the field afterward
                // means a second call finds no continuation and does nothing.
                producer.continuation?.cancel(error)
                producer.continuation = null
                return Unit
            }

            6 -> {
                val reader = p1 as ChildOwner
                // Unplaced children contribute no line positions.
                if (!reader.isPlaced()) {
                    return Unit
                }
                // Stale line data is recomputed by laying out children before positions are read.
                if (reader.lines().dirty) {
                    reader.layoutChildren()
                }
                val node = captured as LineTracker
                val values = reader.lines().positions
                for (entry in values.entries) {
                    LineTracker.addLine(node, entry.key, (entry.value as Number).toInt(), reader.innerLayer())
                }
                // Walks up from the child's inner layer to the owner's inner layer, re-adding each
                // line recorded on every layer in between. The child must sit under the owner, or
                // the non-null assertion fails at the root.
                var currentReader = reader.innerLayer().parent!!
                while (currentReader != (node.owner as ChildOwner).innerLayer()) {
                    val invalid = node.linesOf(currentReader)
                    for (paramKey in invalid.keys) {
                        val count = node.positionOf(currentReader, paramKey)
                        LineTracker.addLine(node, paramKey, count, currentReader)
                    }
                    currentReader = currentReader.parent!!
                }
                return Unit
            }

            7 -> {
                val coordinatorModule = captured as ObjectVector<TreeNode>
                coordinatorModule.add(p1 as TreeNode)
                // Returns true after adding, as a collection add would.
                return true
            }

            8 -> {
                val cancel = p1 as Throwable?
                if (cancel != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }

            9 -> {
                val bounds = p1 as PropertyReceiver
                PropertySetters.applyTo(bounds, (captured as PropertySource).value)
                return Unit
            }

            10 -> {
                val target = p1 as MutableList<Float>
                // The provider's result must be a Float, or the cast throws before anything is
                // added.
                target.add((captured as FloatProvider).invoke() as Float)
                return true
            }

            11 -> {
                (p1 as Number).toFloat()
                return MotionState.transitionOf(captured as MotionState).valueAt(MotionPhase)
            }

            12 -> {
                val layoutCoordinates = p1
                layoutCoordinates as PropertyReceiver
                throw NullPointerException()
            }

            13 -> {
                val density = p1 as Density
                // The captured Dp is converted to pixels with the given density and packed with 0
                // as the second component.
                val packed = Packing.pack(density.toPx(((captured as ValueHolder).value as Dp).value), 0)
                return PackedOffset(packed)
            }

            14 -> {
                val group = (p1 as SemanticNode).id
                // Looks up the node by its id in the captured index and returns whatever find
                // yields.
                return (captured as NodeIndex).find(group)
            }

            15 -> {
                return p(p1 as SemanticNode, captured as Resources)
            }

            16 -> {
                p1 as EffectScope
                return EffectLambda(captured as s0_2, 8)
            }

            17 -> {
                val keyList = y0_2.b
                // compareAndSet lets only the call that flips the flag from false to true send.
                // trySend does not suspend, and a failed send is not retried.
                if (keyList.compareAndSet(false, true)) {
                    (captured as SendChannel<Unit>).trySend(Unit)
                }
                return Unit
            }

            18 -> {
                val percent = p1 as DrawingScope
                val item = percent.drawContext().canvas()
                val listener = (captured as z0_2).d
                if (listener != null) {
                    // Passes the current canvas and the context's layer to the captured listener,
                    // if one is set.
                    listener.invoke(item, percent.drawContext().layer as DrawLayer)
                }
                return Unit
            }

            19 -> {
                val error = p1 as InputSession
                val frame = error.pending
                // Any pending frame is released and cleared before the session is removed from the
                // observer list.
                if (frame != null) {
                    error.release(frame)
                    error.pending = null
                }
                val onPause = captured as A0_2
                val observers = onPause.d
                var index = -1
                // Linear search by equality. If the session is absent, the index stays -1 and
                // nothing is removed.
                for (i in 0 until observers.size) {
                    if (observers.content[i] == error) {
                        index = i
                        break
                    }
                }
                val removedLength = onPause.d
                if (index >= 0) {
                    removedLength.removeAt(index)
                }
                // When the list becomes empty, b() is called on the captured object.
                if (removedLength.size == 0) {
                    onPause.b()
                }
                return Unit
            }

            20 -> {
                val viewTag = p1 as Map.Entry<*, *>
                val view = viewTag.value as View
                // True when the captured collection contains the tag of the entry's view.
                return (captured as Iterable<Any?>).contains(ViewTagStore.tagOf(view))
            }

            21 -> {
                val block = p1 as LayerScope
                val t = ((captured as AnimatedValue).current() as Number).toFloat()
                val a = ScaleMath.targetSize(block, t)
                val f2 = ScaleMath.sourceSize(block, t)
                // Scale is target over source size, with 1 used when the source is zero to avoid
                // division by zero. For example, a target of 200 and a source of 100 give 2.
                block.setScale(if (f2 == 0.0f) 1.0f else a / f2)
                block.setPivot(ScaleMath.CENTER)
                return Unit
            }

            22 -> {
                val newColor = p1 as String
                (captured as TextListener).invoke(newColor)
                return Unit
            }

            23 -> {
                // A null string does nothing. A non-null one throws eg.a when the captured
                // object's p is unset.
                val otpToPass = p1 as String?
                otpToPass?.let {
                    val p = (captured as M_2).p ?: throw eg.a
                    val vm = (p as V1_2).d
                    vm.setOTP(it)
                }
                return Unit
            }

            24 -> {
                val isClientRequest = p1 as r5_2
                ((captured as U6_2).k() as x1_2).b(Wd(isClientRequest))
                return Unit
            }

            25 -> {
                val autoSelect = p1 as String
                val owner = captured as o8_2
                // The flag is set to true before the string is forwarded.
                owner.e.value = true
                (owner.d as X2_2).b(mf(autoSelect))
                return Unit
            }

            26 -> {
                val docType = p1 as Number
                (captured as D7_2).G = docType.toLong()
                return Unit
            }

            27 -> {
                val entity = p1 as Boolean?
                if (entity == true) {
                    val otpView = (captured as V1_2).d
                    val focusView = otpView.b
                    if (focusView != null) {
                        focusView.requestFocus()
                        // Focus is requested now and again through a delayed action 100 ms later
                        // on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(28, otpView, focusView), 100)
                    }
                }
                return Unit
            }

            28 -> {
                val context = p1 as Cg
                val fragment = captured as d_2
                // Any exception is logged rather than propagated, including failures from
                // requireContext or from a missing chooser target.
                try {
                    val send = Intent("android.intent.action.SEND")
                    send.type = "text/plain"
                    send.putExtra("android.intent.extra.TEXT", F0_2.j(context, fragment.requireContext()))
                    fragment.startActivity(
                        Intent.createChooser(
                            send,
                            fragment.getString(R_2.string.spay_bnpl_share_link_choose_application),
                        ),
                    )
                } catch (e: Exception) {
                    Logs.root.tag("SHARE LINK EXCEPTION")
                    Logs.root.error(e)
                }
                return Unit
            }

            else -> {
                // Every kind other than 0 through 28 lands here and stores the number, truncated
                // to a Long, in e.
                val entity = p1 as Number
                (captured as C8_2).e = entity.toLong()
                return Unit
            }
        }
    }
}
