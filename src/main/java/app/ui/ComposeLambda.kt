/*
 * Implements one two-argument function object whose behaviour is fixed at construction by
 * caseIndex, with captured holding the single object that each branch casts and uses. invoke
 * switches on caseIndex. Most branches treat p1 as a composer and p2 as an Int flag word and call
 * into captured. Case 4 returns a Pair of anchors and a target, case 5 posts a JSON motion
 * payload, case 6 returns a combined modifier, and the final branch returns a Boolean. No state
 * changes between calls, and a caseIndex paired with the wrong captured type fails at the cast.
 */
package app.ui

import android.app.Activity
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import com.tallara.Bd
import org.json.JSONObject
import ru.fp.sdk.corext.Kb
import ru.fp.sdk.corext.gb_2
import ru.fp.sdk.corext.o6_2
import java.util.UUID

// Two-argument lambda: caseIndex selects the behaviour, captured holds the value it closes over.
class ComposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set once per instance; 0 to 11 have their own branches and every other value, including
     * negatives, falls to the final else branch.
     */
    val caseIndex: Int
    /**
     * Cast to a different type in each branch, so it must match what the chosen caseIndex expects
     * or invoke throws ClassCastException.
     */
    val captured: Any?

    constructor(captured: androidx.compose.ui.platform.a_2, unused: Int, caseIndex: Int) : super(2) {
        // The middle Int argument is never stored or read; only captured and caseIndex are kept.
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * super(2) passes arity two to Lambda, matching the two parameters of invoke.
     */
    constructor(captured: Any?, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Returns Unit from every branch except 4 (a Pair), 6 (the result of modifier.h) and the else
     * branch (a Boolean).
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                // Emits a layout node and calls the captured three-argument content lambda inside it.
                val composer = p1 as e0.n_2
                val flags = (p2 as Number).toInt()
                // When the low two bits of flags are exactly 2 and z() returns true, only Q() runs
                // and nothing below is emitted; flags 6 has low bits 2 and can take this path,
                // while flags 7 has low bits 3 and always builds.
                if ((flags and 3) == 2 && (composer as e0.s).z()) {
                    composer.Q()
                } else {
                    val modifier = r0.n_2.a
                    val policy = F.u_2.a(F.j_2.c, r0.c_2.m, composer, 0)
                    val hash = e0.b_2.q(composer)
                    val impl = composer as e0.s
                    val locals = impl.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val factory = Q0.i_2.b
                    // a0() is called first and p(true) last; between them impl.S decides whether
                    // the factory goes to k or k0() is called, and the x setters then run in a
                    // fixed order.
                    impl.a0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.k0()
                    }
                    e0.b_2.x(Q0.i_2.f, composer, policy)
                    e0.b_2.x(Q0.i_2.e, composer, locals)
                    val hashSetter = Q0.i_2.i
                    // The hash setter runs only when impl.S is true or the value from K() differs
                    // from hash, so an unchanged hash skips the call.
                    if (impl.S || impl.K() != hash) {
                        ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.u(hash, impl, hash, hashSetter)
                    }
                    e0.b_2.x(Q0.i_2.c, composer, composed)
                    // The content lambda receives F.x_2.a, the composer and the literal 6, and
                    // runs after every x call and before p(true).
                    @Suppress("UNCHECKED_CAST")
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(F.x_2.a, composer, 6)
                    impl.p(true)
                }
                return unit
            }
            1 -> {
                val composer = p1 as e0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as e0.s).z()) {
                    composer.Q()
                    return unit
                }
                // Only captured.a is forwarded; every other argument is a null, zero or false
                // literal, with the trailing integers passed as they stand.
                Z.H2_2.b(
                    (captured as Z.P1_2).a, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                return unit
            }
            2 -> {
                val composer = p1 as e0.n_2
                val flags = (p2 as Number).toInt()
                // shouldRun is false only when the low two bits are exactly 2 (for example flags 2
                // or 6); impl.N gets it together with bit 0 and its result chooses between calling
                // captured and Q().
                val shouldRun = (3 and flags) != 2
                val changedBit = flags and 1
                val impl = composer as e0.s
                if (impl.N(changedBit, shouldRun)) {
                    (captured as androidx.compose.ui.platform.a_2).a(impl, 0)
                } else {
                    impl.Q()
                }
                return unit
            }
            3 -> {
                val composer = p1 as e0.n_2
                // e0.b_2.A(1) is computed fresh on each call and p2 is never read, as in cases 7
                // and 8.
                val changed = e0.b_2.A(1)
                (captured as ComposeView).a(composer, changed)
                return unit
            }
            4 -> {
                // Builds the anchor map for the captured sheet state and picks the value to settle on.
                val size = (p1 as n1.l).a
                // height comes from n1.a_2.g applied to p2's field, and together with size and the
                // captured state it builds the layout whose f and g fields drive the anchors.
                val height = n1.a_2.g((p2 as n1.a_2).a)
                val sheetState = captured as b0.h0_2
                val layout = Z.h1_2(height, size, sheetState)
                val anchors = LinkedHashMap<b0.i0_2, Float>()
                val fullHeight = layout.f
                anchors[b0.i0_2.Hidden] = fullHeight
                // Only the low 32 bits of layout.g are taken as the content height; Hidden is
                // always added, so the map is never empty.
                val contentHeight = (layout.g and 0xffffffffL).toInt()
                val contentHeightF = contentHeight.toFloat()
                // Worked example: fullHeight 1000 and contentHeight 700 give Hidden 1000,
                // PartiallyExpanded 500 (700 > 500) and Expanded 300; contentHeight 400 skips
                // PartiallyExpanded and gives Expanded 600.
                if (contentHeightF > fullHeight / 2) {
                    anchors[b0.i0_2.PartiallyExpanded] = fullHeight / 2.0f
                }
                // A zero content height adds no Expanded anchor, and a content height above
                // fullHeight is clamped to offset 0 by the max.
                if (contentHeight != 0) {
                    anchors[b0.i0_2.Expanded] = Math.max(0.0f, fullHeight - contentHeightF)
                }
                val draggableAnchors = c0.w_2(anchors)
                // The current value's ordinal picks the target, falling back toward Hidden when
                // the preferred anchor was not added. With contentHeight 400, ordinal 2 resolves
                // to Expanded; with contentHeight 0, every ordinal resolves to Hidden. Any ordinal
                // above 2 throws C9.J_2.
                val ordinal = ((sheetState.c.h as e0.F_2).value as b0.i0_2).ordinal
                val target: b0.i0_2 = when (ordinal) {
                    0 -> b0.i0_2.Hidden
                    1 -> if (anchors.containsKey(b0.i0_2.Expanded)) b0.i0_2.Expanded else b0.i0_2.Hidden
                    2 -> if (anchors.containsKey(b0.i0_2.PartiallyExpanded)) {
                        b0.i0_2.PartiallyExpanded
                    } else if (anchors.containsKey(b0.i0_2.Expanded)) {
                        b0.i0_2.Expanded
                    } else {
                        b0.i0_2.Hidden
                    }
                    else -> throw C9.J_2()
                }
                return Pair(draggableAnchors, target)
            }
            5 -> {
                // Forwards a {gesture, data...} JSON payload as a motion event to the captured view.
                val gesture = p1 as Z3.b_2
                val data = p2 as Map<*, *>
                val view = captured as cloud.mindbox.mobile_sdk.inapp.presentation.view.J0_2
                // If view.p is null, the payload is dropped and nothing is sent.
                val p = view.p
                if (p != null) {
                    val json = JSONObject()
                    json.put("gesture", gesture.a)
                    // Entries are written after gesture, so an entry keyed "gesture" replaces it;
                    // keys and values are cast to String, so any other type throws
                    // ClassCastException.
                    for (entry in data.entries) {
                        json.put(entry.key as String?, entry.value as String?)
                    }
                    val paramsStr = json.toString()
                    val action = cloud.mindbox.mobile_sdk.inapp.presentation.view.Z_2.MOTION_EVENT
                    // Every event gets a new random UUID and the current wall-clock time in
                    // milliseconds.
                    val uuid = UUID.randomUUID().toString()
                    val now = System.currentTimeMillis()
                    // view.v receives p, the i_2 event record and a new I0_2 built with view and
                    // 0.
                    view.v(
                        p,
                        cloud.mindbox.mobile_sdk.inapp.presentation.view.i_2(action, paramsStr, uuid, now),
                        cloud.mindbox.mobile_sdk.inapp.presentation.view.I0_2(view, 0)
                    )
                }
                return unit
            }
            6 -> {
                // Folds one element into the modifier chain, materializing composed elements first.
                val modifier = p1 as r0.q_2
                var element: r0.q_2 = p2 as r0.o_2
                // Only r0.k elements are replaced. Their b factory is invoked with r0.n_2.a, the
                // captured composer and 0, and the result goes with that composer through
                // r0.a_2.b. Other elements are combined as they are.
                if (element is r0.k) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.b as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as e0.n_2
                    element = r0.a_2.b(composer, factory.invoke(r0.n_2.a, composer, 0) as r0.q_2)
                }
                // The modifier from p1 is combined with the element only after that replacement.
                return modifier.h(element)
            }
            7 -> {
                val composer = p1 as e0.n_2
                val changed = e0.b_2.A(1)
                (captured as r1.q_2).a(composer, changed)
                return unit
            }
            8 -> {
                val composer = p1 as e0.n_2
                val changed = e0.b_2.A(1)
                (captured as r1.w_2).a(composer, changed)
                return unit
            }
            9 -> {
                val text = p1 as String
                val sender = captured as gb_2
                // The task wraps sender and the text with a null argument and the literal 13, then
                // goes to sender.a.a; nothing is returned to the caller.
                val task = Bd(sender, text, null, 13)
                sender.a.a(task)
                return unit
            }
            10 -> {
                // Decodes two byte-encoded strings, reports the fragment's class name, then notifies the listener.
                val activity = p1 as Activity
                val fragment = p2 as Fragment
                o6_2.a
                val firstEncoded = byteArrayOf(
                    70, 76, 59, 85, 94, 114, 9, 30, 97, -16, 33, 5, 103, -1, -102, 109, -108, -17, 0,
                    101, 50, 48, -41, -49, 110, -50, -83, -122, 13, 116, 91, 9, 99, 76, 125, 102, -110, 105,
                    36, -57, -71, 102, -115, 58, -75, 101, 44, 25, 99, -9, 32, -84, 121, -41, 118, -18, -29,
                    99, -7, -97, -45, 108, 17, 31, 56, 101, 45, 56, 72, 121, 123, 5, -114, 97, -37, 42, -33,
                    110, 27, -85, -100, 5, 100, 108, 101, 114
                )
                val firstSteps = u8.m_2.i(
                    arrayOf<Int>(4, 2, 3, 2, 3, 4, 4, 3, 3, 3, 3, 2, 3, 4, 3, 3, 2, 4, 3, 4)
                )
                val firstBytes = ArrayList<Byte>()
                var firstIndex = 0
                var firstStep = 0
                // Each pass hands the byte at the current index and firstBytes to A3.l.c and
                // continues from the index it returns. While step counts remain, the index then
                // advances by the next count; after they run out, only A3.l.c moves it. The loop
                // stops once the index reaches 86.
                while (firstIndex < 86) {
                    firstIndex = A3.l.c(firstEncoded[firstIndex], firstBytes, firstIndex, 1)
                    if (firstStep < firstSteps.size) {
                        firstIndex += (firstSteps[firstStep] as Number).toInt()
                        firstStep++
                    }
                }
                val firstText = String(z8.n_2.t0(firstBytes), ea.a_2.a)
                val builder = StringBuilder()
                val secondEncoded = byteArrayOf(
                    70, 115, -11, 119, 42, 114, 29, 63, -88, -17, 97, -122, -51, 103, 97, -24, 109,
                    -16, -111, 101, 107, 77, -63, 64, 110, 40, 44, 81, 14, 116, -28, 104, 95, -27, 32, -63,
                    96, 47, 127, 114, 74, 56, 101, -31, 42, 115, 108, -117, -49, 117, -28, 115, 23, 109,
                    -105, -20, 101, 67, -44, 25, 100, -84, -117, 61, -48, 58, 81, 16, -30, 3, 32, 28, 88,
                    -24
                )
                val secondSteps = u8.m_2.i(
                    arrayOf<Int>(4, 4, 2, 2, 2, 4, 4, 4, 4, 2, 2, 3, 3, 2, 3, 4, 4, 3)
                )
                val secondBytes = ArrayList<Byte>()
                var secondIndex = 0
                var secondStep = 0
                // Same walk over the second array with its own step list, ending once the index
                // reaches 74.
                while (secondIndex < 74) {
                    secondIndex = A3.l.c(secondEncoded[secondIndex], secondBytes, secondIndex, 1)
                    if (secondStep < secondSteps.size) {
                        secondIndex += (secondSteps[secondStep] as Number).toInt()
                        secondStep++
                    }
                }
                val secondDecoded = z8.n_2.t0(secondBytes)
                // The fragment's simple class name is appended after the second decoded text. This
                // call runs before the null check below, so it happens even when no value is
                // present.
                o6_2.g(
                    firstText,
                    builder.append(String(secondDecoded, ea.a_2.a)).append(fragment.javaClass.simpleName)
                        .toString(),
                    false
                )
                // The value is read through captured.a.a at call time; when it is null, e() is
                // skipped and the branch still returns Unit.
                val value = (captured as ru.fp.sdk.corext.j2_2).a.a.value as Kb?
                if (value != null) {
                    value.e(activity, fragment)
                }
                return unit
            }
            11 -> {
                // p1 must be a Number; its Int value and the node are forwarded to o as they are.
                val id = (p1 as Number).toInt()
                val node = p2 as X0.o_2
                (captured as AndroidContentCaptureManager).o(id, node)
                return unit
            }
            else -> {
                // True only when both states are PostExit and the captured flag is not set.
                val state1 = p1 as w.x_2
                val state2 = p2 as w.x_2
                // Both arguments are compared to PostExit by equality, so PostExit paired with any
                // other state gives false whatever the flag holds.
                val transient = w.x_2.PostExit
                return state1 == transient && state2 == transient && !(captured as w.Q_2).c.c
            }
        }
    }
}
