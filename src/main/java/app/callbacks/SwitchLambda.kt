/*
 * Implements one single-argument function whose behaviour is fixed by the integer kind given at
 * construction. invoke casts its argument and the three captured values to whatever that kind
 * expects, then runs one branch. The branches remove a pre-draw listener, cancel a loading job,
 * place scrolled or paged content, launch drag updates, build a drag controller, draw an interop
 * view, fill a JSON object, hit-test drop targets, build a dispose action, set layer transforms,
 * pick a transform origin, filter focus-search candidates and swap image painters. Calls are
 * independent of each other. A captured value of the wrong type throws ClassCastException only
 * when its kind runs.
 */
package app.callbacks

import android.graphics.Canvas
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import app.animation.EnterSpec
import app.animation.EnterSpecImpl
import app.animation.ExitSpec
import app.animation.ExitSpecImpl
import app.animation.TransitionTracker
import app.animation.VisibilityState
import app.animation.VisibilityWhenMappings
import app.dispatch.ByteCollector
import app.drag.DragCompletionHandler
import app.drag.DragConfig
import app.drag.DragController
import app.drag.DragUpdateTask
import app.dragdrop.DropEvents
import app.dragdrop.DropManager
import app.dragdrop.DropNodes
import app.dragdrop.DropTargetNode
import app.drawing.DrawingScope
import app.effects.DisposeAction
import app.events.DropEvent
import app.focus.FocusController
import app.focus.InAppSelector
import app.graphics.CanvasConversions
import app.graphics.LayerScope
import app.graphics.Origin
import app.imaging.ImageLoading
import app.imaging.ImageResult
import app.imaging.ImageState
import app.interop.InteropViewFactoryHolder
import app.interop.InteropViewHolder
import app.layout.PlaceableNode
import app.layout.PlacementContext
import app.layout.Scrollable
import app.motion.AnimatedState
import app.node.NodeHost
import app.node.NodeOwners
import app.node.TraversalAction
import app.node.TraversalNode
import app.pager.OffsetPlacement
import app.pager.PagerLayoutNode
import app.painting.PainterSource
import app.registry.StateRegistry
import app.request.FallbackCause
import app.scroll.ScrollLayoutNode
import app.state.ValueState
import app.util.Orientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.json.JSONObject
import ru.fp.sdk.corext.KeyHolder
import ru.fp.sdk.corext.StateType
import java.nio.charset.Charset

// One Function1 body shared by several call sites; [kind] selects which behaviour runs on the captured values.
class SwitchLambda(val capturedFirst: Any?, val capturedSecond: Any?, val capturedThird: Any?, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Secondary constructor for the focus-search case; it fixes kind to 12. onFound is cast to
     * Lambda, so a Function1 that does not extend Lambda throws here at construction rather than
     * later in invoke.
     */
    constructor(target: InAppSelector, owner: FocusController, onFound: Function1<*, *>) :
        this(target, owner, onFound as Lambda<*>, 12)

    /**
     * Any kind outside 0 to 12 falls through to the image-state branch, so an unexpected kind
     * treats p as an ImageState. Side-effect branches return Unit, while kinds 4, 8, 9, 11, 12 and
     * the default return a computed value.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val i = capturedThird as CustomActionUpdate
                val observer = capturedSecond as ViewTreeObserver
                val e2 = capturedFirst as ValueFadeItemUpdate
                // Removing a listener from an observer that is no longer alive throws
                // IllegalStateException on Android. The fallback therefore asks the view for its
                // current observer instead of reusing the stale captured one.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(i)
                } else {
                    e2.view.viewTreeObserver.removeOnPreDrawListener(i)
                }
                return Unit
            }

            1 -> {
                val job = capturedFirst as Job
                // Only an active job is cancelled; a finished or already cancelled job is left
                // alone. The BooleanRef is read at call time, so a caller that sets it to true
                // before this runs prevents the cancel.
                if (job.isActive) {
                    val targeting = capturedSecond as Ref.BooleanRef
                    if (!targeting.element) {
                        job.cancel(null)
                        // The branch is entered only when the flag is false, so this message
                        // always ends in "false".
                        val message = "Cancelling content loading since targeting is " + targeting.element
                        com.bumptech.glide.d_2.N(capturedThird as Job, message)
                    }
                }
                return Unit
            }

            2 -> {
                val a0 = p as PlacementContext
                // When the Scrollable reports reversed, the offset is the scroll state's target
                // value clamped into its bounds; otherwise it is the plain current offset.
                val z = (capturedFirst as Scrollable).isReversed()
                val q0 = capturedSecond as ScrollLayoutNode
                val c: Float = if (z) {
                    q0.scrollState.bounds().coerce(q0.scrollState.targetValue.value)
                } else {
                    q0.scrollState.offset()
                }
                val q = q0.orientation
                // The offset goes to one axis only. Horizontal gives (c, 0), Vertical gives (0,
                // c), and any other orientation value gives (0, 0). Example: Horizontal with c =
                // 12.6 places the child at x = 13, y = 0.
                val f2 = if (q == Orientation.Horizontal) c else 0.0f
                val f3 = if (q != Orientation.Vertical) 0.0f else c
                // Float.roundToInt rounds to the nearest integer and throws
                // IllegalArgumentException on NaN, so a NaN scroll offset fails here.
                val r0 = f2.roundToInt()
                val r01 = f3.roundToInt()
                PlacementContext.placeRelative(a0, capturedThird as PlaceableNode, r0, r01)
                return Unit
            }

            3 -> {
                // p may be any Number and is narrowed to Float; for example, a Double 3.7 becomes
                // 3.7f.
                val floatValue = (p as Number).toFloat()
                val h0 = capturedSecond as DragController
                val c = DragUpdateTask(h0, floatValue, null)
                // The drag update runs as a new coroutine in the captured scope, and this call
                // returns at once without waiting for it.
                val job = (capturedFirst as CoroutineScope).launch(block = c)
                val a2 = capturedThird as Function0<*>
                // invokeOnCompletion fires on every kind of completion: normal finish,
                // cancellation or failure. The handler therefore gets the controller and the
                // captured callback whatever ends the job.
                job.invokeOnCompletion(DragCompletionHandler(h0, a2, 1))
                return Unit
            }

            4 -> {
                val i0 = p as DragConfig
                val a2 = capturedSecond as Function0<*>
                val k1 = capturedThird as Function1<*, *>
                val a1 = capturedFirst as Function0<*>
                // Each call builds a fresh controller from the config argument and the three
                // captured callbacks. Nothing is cached, so repeated calls give distinct
                // controllers.
                return DragController(a1, a2, i0, k1)
            }

            5 -> {
                val a0 = p as PlacementContext
                val z = (capturedFirst as Scrollable).isReversed()
                val s1 = capturedSecond as PagerLayoutNode
                // Mirrors kind 2 for a pager. When reversed, the target offset is clamped into the
                // snap range; otherwise the current offset is used. targetOffset must be a
                // ValueState or the cast throws.
                val d1: Float = if (z) {
                    s1.pagerState.snapRange().coerce((s1.pagerState.targetOffset as ValueState).value)
                } else {
                    s1.pagerState.currentOffset()
                }
                val q = s1.orientation
                val f2 = if (q == Orientation.Horizontal) d1 else 0.0f
                val f3 = if (q != Orientation.Vertical) 0.0f else d1
                val b0 = capturedThird as PlaceableNode
                // Unlike kind 2, the offsets are passed to OffsetPlacement unrounded.
                val r1 = OffsetPlacement(b0, f2, f3)
                // scopedPlacement is true only while the placement runs and is set back to false
                // before the branch returns.
                a0.scopedPlacement = true
                r1.invoke(a0)
                a0.scopedPlacement = false
                return Unit
            }

            6 -> {
                // The drawing scope's canvas is fetched up front so the interop view can paint
                // onto it.
                val p2 = (p as DrawingScope).drawContext().canvas()
                val i: InteropViewHolder = capturedFirst as InteropViewFactoryHolder
                // 8 == View.GONE
                if (i.view.visibility != 8) {
                    // isDrawing is set on the first captured holder for the length of the draw,
                    // while the draw itself targets the third captured holder. The flag is cleared
                    // afterwards even when no owner view exists.
                    i.isDrawing = true
                    val view: AndroidComposeView? = (capturedSecond as NodeHost).owner
                    // With no owner view attached nothing is painted, but the flag is still
                    // toggled on and off.
                    if (view != null) {
                        // The scope's canvas is converted to an android.graphics.Canvas before the
                        // holder draws into it.
                        val canvas: Canvas = CanvasConversions.toNativeCanvas(p2)
                        view.androidViewsHandler
                        (capturedThird as InteropViewFactoryHolder).draw(canvas)
                    }
                    i.isDrawing = false
                }
                return Unit
            }

            7 -> {
                // Writes up to two entries into the passed JSONObject. Each key and value string
                // is built the same way. An index walks a byte array, and ByteCollector.collect
                // gets the byte at that index plus the output list and returns the next index.
                // After each of the first few calls, the next step from a per-string list is added
                // to that index. The collected bytes are then decoded as UTF-8.
                val obj = p as JSONObject
                val bs = byteArrayOf(97, 92, -24, 99, -59, 99, 98, -1, 116, -70, -5, 105, 127, 108, -39, 118, -70, -113, 80, 105, -29, 81, 24, -74, 116, -18, -4, 75, 76, 121, -120, 72, 95, -79, -15, 48, 115, 36, -91, 116, -66, 92, 51, 121, 97, -85, -12, 54, -65, 116, -19, 93, 101, 6, 24)
                val integers = arrayOfNulls<Int>(14)
                // integer stays 4, integer1 stays 2 and integer3 stays 3 throughout. The copies
                // below hold those same values, and the later reassignments in the sub-branches
                // write back values the variables already have.
                var integer = 4
                var integer1 = 2
                var integer3 = 3
                val integer4 = integer
                val integer5 = integer1
                val integer6 = integer1
                val integer7 = integer
                val integer8 = integer
                // The step list for the first key is 4, 2, 2, 3, 3, 4, 4, 2, 3, 2, 4, 4, 2, 2,
                // which is fourteen steps.
                integers[0] = integer
                val integer9 = integer1
                val integer10 = integer1
                integers[1] = integer1
                integers[2] = integer1
                integers[3] = integer3
                integers[4] = 3
                integers[5] = integer
                integers[6] = integer4
                integers[7] = integer5
                integers[8] = integer3
                integers[9] = integer6
                integers[10] = integer7
                integers[11] = integer8
                integers[12] = integer9
                integers[13] = integer10
                val list = listOf(*integers)
                val list1 = ArrayList<Byte>()
                var i1 = 0
                var i2 = 0
                // The loop stops once the index reaches the array length of 55. After the fourteen
                // steps are used up, the index changes only through collect's return value.
                while (i2 < 55) {
                    i2 = ByteCollector.collect(bs[i2], list1, i2, 1)
                    if (i1 < list.size) {
                        i2 += (list[i1] as Number).toInt()
                        i1++
                    }
                }
                val bs1 = list1.toByteArray()
                val a1: Charset = Charsets.UTF_8
                val s1 = String(bs1, a1)
                val s2: String
                // The value string is chosen by the ordinal of the captured StateType. Ordinals 0
                // to 6 each have their own byte array, bound and step list. Any other ordinal
                // throws NoWhenBranchMatchedException before anything is put into obj.
                when ((capturedFirst as StateType).ordinal) {
                    0 -> {
                        // Ordinal 0 walks 33 bytes with steps 2, 4, 4, 4, 4, 4, 4.
                        val bs2 = byteArrayOf(117, 35, 29, 110, -24, -26, -30, -21, 107, -106, -46, 121, -3, 110, -103, 122, 78, -55, 111, 83, 29, 122, -107, 119, -111, 105, -86, -100, 110, -84, 35, 13, -50)
                        val integers1 = arrayOfNulls<Int>(7)
                        integers1[0] = integer1
                        integers1[1] = integer
                        integers1[2] = integer
                        integers1[3] = integer
                        integers1[4] = integer
                        integers1[5] = integer
                        integers1[6] = integer
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 33) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    1 -> {
                        // Ordinal 1 walks 27 bytes with steps 4, 3, 2, 3, 3, 2, 3.
                        val bs2 = byteArrayOf(99, -59, -28, -96, -13, 114, 44, -121, -127, 101, -25, 81, 97, -93, 125, 25, 116, -78, 115, -50, 101, 44, -15, 100, 122, -118, -91)
                        val integers1 = arrayOfNulls<Int>(7)
                        integers1[0] = integer
                        val integer11 = integer3
                        val integer12 = integer11
                        val integer13 = integer12
                        integers1[1] = integer12
                        integers1[2] = integer1
                        integers1[3] = integer3
                        integers1[4] = integer11
                        integers1[5] = integer1
                        integers1[6] = integer12
                        integer3 = integer13
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 27) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    2 -> {
                        // Ordinal 2 walks 30 bytes with steps 4, 2, 4, 2, 4, 3, 4.
                        val bs2 = byteArrayOf(114, 46, 63, -57, -33, 101, -126, 19, 115, 66, 29, -48, -26, 117, 31, -28, 109, 41, -17, -108, 37, 101, 11, -20, -89, 100, 40, -127, 66, -56)
                        val integers1 = arrayOfNulls<Int>(7)
                        integers1[0] = integer
                        integers1[1] = integer1
                        integers1[2] = integer
                        integers1[3] = integer1
                        integers1[4] = integer
                        integers1[5] = integer3
                        integers1[6] = integer
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 30) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    3 -> {
                        // Ordinal 3 walks 22 bytes with only six steps: 2, 3, 2, 2, 3, 4.
                        val bs2 = byteArrayOf(112, -105, 100, 97, 81, -5, 11, 117, -24, 96, 115, -100, 113, 101, -115, -121, -62, 100, 20, -34, 51, 56)
                        val integers1 = arrayOfNulls<Int>(6)
                        val integer11 = integer1
                        val integer12 = integer3
                        integers1[0] = integer1
                        integers1[1] = integer12
                        integers1[2] = integer1
                        integers1[3] = integer1
                        integers1[4] = integer3
                        integers1[5] = integer
                        integer3 = integer12
                        integer1 = integer11
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 22) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    4 -> {
                        // Ordinal 4 walks 31 bytes with steps 4, 2, 3, 3, 4, 4, 4.
                        val bs2 = byteArrayOf(115, 38, 98, 50, -32, 116, 37, -81, 111, -53, 54, 85, 112, 22, -106, -29, 112, 50, 110, -46, -93, 101, -78, -89, -80, -40, 100, -103, 55, 31, -58)
                        val integers1 = arrayOfNulls<Int>(7)
                        integers1[0] = integer
                        integers1[1] = integer1
                        integers1[2] = integer3
                        integers1[3] = integer3
                        integers1[4] = integer
                        integers1[5] = integer
                        integers1[6] = integer
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 31) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    5 -> {
                        // Ordinal 5 walks 28 bytes with steps 3, 3, 2, 3, 4, 4, 2.
                        val bs2 = byteArrayOf(115, -16, 89, -40, 116, 97, -83, -92, 97, -43, -63, 114, -49, -32, 110, 116, 88, 90, -115, 19, 101, 75, 45, -98, 2, 100, -77, 6)
                        val integers1 = arrayOfNulls<Int>(7)
                        val integer11 = integer3
                        integers1[0] = integer11
                        integers1[1] = integer3
                        integers1[2] = integer1
                        integers1[3] = integer3
                        integers1[4] = integer
                        integers1[5] = integer
                        integers1[6] = integer1
                        integer3 = integer11
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 28) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    6 -> {
                        // Ordinal 6 walks 34 bytes with nine steps: 4, 2, 2, 2, 2, 4, 3, 4, 2.
                        val bs2 = byteArrayOf(100, 94, 1, -25, -118, 101, -98, 125, 115, -107, -117, 116, 108, -10, 114, 24, -4, 111, 35, -14, 22, 101, 121, 94, 49, 122, 101, -121, -68, -109, 23, 100, 51, 40)
                        val integers1 = arrayOfNulls<Int>(9)
                        integers1[0] = integer
                        integers1[1] = integer1
                        integers1[2] = integer1
                        integers1[3] = integer1
                        integers1[4] = integer1
                        integers1[5] = integer
                        integers1[6] = integer3
                        integers1[7] = integer
                        integers1[8] = integer1
                        val list2 = listOf(*integers1)
                        val list3 = ArrayList<Byte>()
                        var i3 = 0
                        var i4 = 0
                        while (i3 < 34) {
                            i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                            if (i4 < list2.size) {
                                i3 += (list2[i4] as Number).toInt()
                                i4++
                            }
                        }
                        val bs3 = list3.toByteArray()
                        val a2 = Charsets.UTF_8
                        s2 = String(bs3, a2)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Once the ordinal matches, the first entry is always written. JSONObject.put
                // replaces any value already stored under that key.
                obj.put(s1, s2)
                // The second entry needs the captured map to hold a String for the holder's key. A
                // missing key or a null mapping skips it, and a non-String value throws
                // ClassCastException.
                val a2 = (capturedThird as KeyHolder).key
                val s4 = (capturedSecond as Map<*, *>)[a2] as String?
                if (s4 != null) {
                    // The optional second key walks 21 bytes with steps 2, 2, 2, 2, 4, 3.
                    val bs2 = byteArrayOf(105, -127, -40, 110, -85, 99, 106, 79, 84, 101, -70, -3, 99, -10, 26, 6, -83, 116, -80, 74, 15)
                    val integers1 = arrayOfNulls<Int>(6)
                    val integer11 = integer1
                    integers1[0] = integer11
                    integers1[1] = integer1
                    integers1[2] = integer1
                    integers1[3] = integer11
                    integers1[4] = integer
                    integers1[5] = integer3
                    val list2 = listOf(*integers1)
                    val list3 = ArrayList<Byte>()
                    var i3 = 0
                    var i4 = 0
                    while (i3 < 21) {
                        i3 = ByteCollector.collect(bs2[i3], list3, i3, 1)
                        if (i4 < list2.size) {
                            i3 += (list2[i4] as Number).toInt()
                            i4++
                        }
                    }
                    val bs3 = list3.toByteArray()
                    val a3 = Charsets.UTF_8
                    obj.put(String(bs3, a3), s4)
                }
                return Unit
            }

            8 -> {
                // Acts as a visitor over traversal nodes and expects p to be a DropTargetNode. The
                // first node that the owner's drop manager lists as interested and that contains
                // the event position is stored in the ObjectRef and stops traversal. Every other
                // node lets traversal continue.
                val g0 = p as TraversalNode
                val e = g0 as DropTargetNode
                val e1 = capturedSecond as DropTargetNode
                val f0: TraversalAction
                // Because && short-circuits, positionOf and containsPoint run only for nodes
                // already in the interested set.
                if ((NodeOwners.requireOwner(e1).dragAndDropManager as DropManager).interestedNodes.contains(e)
                    && DropNodes.containsPoint(e, DropEvents.positionOf(capturedThird as DropEvent))
                ) {
                    (capturedFirst as Ref.ObjectRef<Any?>).element = g0
                    f0 = TraversalAction.CancelTraversal
                } else {
                    f0 = TraversalAction.ContinueTraversal
                }
                return f0
            }

            9 -> {
                val p2 = capturedFirst as StateRegistry
                val n = capturedThird as TransitionTracker
                // Each call returns a new DisposeAction from the registry, the untyped second
                // captured value and the tracker, with the constant 3 passed through.
                return DisposeAction(p2, capturedSecond, n, 3)
            }

            10 -> {
                // A null animated state leaves its property at a neutral default: alpha and scale
                // 1.0, and Origin.DEFAULT_PACKED for the origin. The second state drives both
                // scale axes, so a value of 0.8 gives scaleX = scaleY = 0.8.
                val i = p as LayerScope
                val q0 = capturedFirst as AnimatedState?
                i.updateAlpha(if (q0 != null) (q0.value as Number).toFloat() else 1.0f)
                val q01 = capturedSecond as AnimatedState?
                i.updateScaleX(if (q01 != null) (q01.value as Number).toFloat() else 1.0f)
                i.updateScaleY(if (q01 != null) (q01.value as Number).toFloat() else 1.0f)
                val q03 = capturedThird as AnimatedState?
                i.updateOrigin(if (q03 != null) (q03.value as Origin).packedValue else Origin.DEFAULT_PACKED)
                return Unit
            }

            11 -> {
                // Maps the visibility state's ordinal through the switch-mapping table. A mapped
                // value of 1 takes the captured origin, 2 and 3 leave origin null, and any other
                // value throws NoWhenBranchMatchedException.
                val x = p as VisibilityState
                val i1 = VisibilityWhenMappings.`$EnumSwitchMapping$0`[x.ordinal]
                var origin: Origin? = null
                when (i1) {
                    1 -> {
                        origin = capturedFirst as Origin?
                    }

                    else -> {
                        val enter = capturedSecond as EnterSpec
                        val exit = capturedThird as ExitSpec
                        when (i1) {
                            2 -> {
                                val b = (enter as EnterSpecImpl).data
                                val c = (exit as ExitSpecImpl).data
                            }

                            3 -> {
                                val c = (exit as ExitSpecImpl).data
                                val b = (enter as EnterSpecImpl).data
                            }

                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                // A null origin falls back to Origin.DEFAULT_PACKED. Mapped values 2 and 3, or a
                // null captured origin under value 1, therefore all return the default origin.
                val l1 = if (origin != null) origin.packedValue else Origin.DEFAULT_PACKED
                return Origin(l1)
            }

            12 -> {
                // Decides whether focus search accepts a candidate. The captured start node is
                // rejected with false, reaching the controller's root node throws, and any other
                // node is judged by the captured callback, whose result must be a Boolean. The
                // start-node check runs first, so if the start node is the root it returns false
                // instead of throwing.
                val w = p as InAppSelector
                val z: Boolean
                if (w == capturedFirst) {
                    z = false
                } else {
                    if (w == (capturedSecond as FocusController).rootNode) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    z = (capturedThird as Function1<Any?, Any?>).invoke(w) as Boolean
                }
                return z
            }

            else -> {
                // Swaps in replacement painters. A loading state gets the first captured painter,
                // a result whose cause is a FallbackCause gets the second, and any other result
                // gets the third. A null replacement keeps the incoming state, and a null or other
                // state type is returned unchanged.
                var g2 = p as ImageState?
                if (g2 is ImageLoading) {
                    val c = capturedFirst as PainterSource?
                    if (c != null) {
                        g2 = ImageLoading(c)
                    }
                } else if (g2 is ImageResult) {
                    val d = g2
                    val b = d.result
                    // Only the painter is replaced; the original result b is reused, so its cause
                    // and other data carry over into the new ImageResult.
                    if (b.cause is FallbackCause) {
                        val c = capturedSecond as PainterSource?
                        if (c != null) {
                            g2 = ImageResult(c, b)
                        }
                    } else {
                        val c = capturedThird as PainterSource?
                        if (c != null) {
                            g2 = ImageResult(c, b)
                        }
                    }
                }
                return g2
            }
        }
    }
}
