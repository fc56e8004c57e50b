package app.ui

import kotlin.jvm.internal.Lambda

// Calls A0.d_2.u with the state's value and the captured offset; the default branch clamps the value to [0, 1].
class OffsetColorSetter(
    val offset: Long,
    val state: e0.X0_2,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as A0.d_2
                // Both branches pass 118, offset and 0L unchanged; only the first argument
                // differs.
                A0.d_2.u((this.state.value as Number).toFloat(), 118, this.offset, 0L, state)
            }
            else -> {
                val state = p1 as A0.d_2
                // Any caseIndex other than 0 lands here; the value goes through Ca.a_2.l with
                // bounds 0 and 1 first.
                val clamped = (this.state.value as Number).toFloat()
                A0.d_2.u(
                    Ca.a_2.l(clamped, 0.0f, 1.0f),
                    118,
                    this.offset,
                    0L,
                    state
                )
            }
        }
        return Unit
    }
}
