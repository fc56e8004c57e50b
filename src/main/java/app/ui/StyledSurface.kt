/*
 * Re-invokes Z.i1_2.a with the captured arguments whenever it is called with a composer, so the
 * stored values are what gets repeated.
 */
package app.ui

import kotlin.jvm.internal.Lambda

// Recomposition lambda that calls Z.i1_2.a again with the captured arguments.
class StyledSurface(
    val content: Function3<Any?, Any?, Any?, Any?>,
    val modifier: r0.q_2,
    unusedParameter: Z.j1,
    val enabled: Boolean,
    val shape: M.d_2,
    val elevation: Float,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val footer: Function2<Any?, Any?, Any?>,
    val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as e0.n_2
        // The stored flags are or-ed with 1 before going through e0.b_2.A, and p2 is ignored. The
        // Z.j1 constructor argument is never stored, and null is passed in its slot.
        val changed = e0.b_2.A(this.flags or 1)
        Z.i1_2.a(
            this.content,
            this.modifier,
            null,
            this.enabled,
            this.shape,
            this.elevation,
            this.containerColor,
            this.contentColor,
            this.borderColor,
            this.footer,
            composer,
            changed
        )
        return Unit
    }
}
