/*
 * Runs as a suspend block that reads the current value of anchoredState.e. It then either sets a
 * new value directly from velocity or hands anchoredState, velocity, a chosen spec and
 * flingBehavior to Z.v0_2.a. The scope argument is not used.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

// Moves anchoredState towards velocity when it differs from the current value:
// directly when animate is false, otherwise through Z.v0_2.a with a D.h_2 picked from the current value.
class FlingAnimator(
    val anchoredState: x.c_2,
    val velocity: Float,
    val animate: Boolean,
    val thresholds: Z.d0_2,
    val flingBehavior: D.h_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // When n1.f_2.a reports a match between the current value and velocity, the block returns
        // without changing anything.
        val shouldSettleDownward = n1.f_2.a((anchoredState.e.value as n1.f_2).a, velocity)
        if (!shouldSettleDownward) {
            if (!animate) {
                val offset = velocity
                anchoredState.e(n1.f_2(offset))
            } else {
                val a = (anchoredState.e.value as n1.f_2).a
                val anchor = thresholds
                // The spec comes from the first of thresholds.b, d and e that matches the current
                // value, giving D.k(0L), D.f_2() or D.d_2(); if none match, null is passed on.
                val skipped = n1.f_2.a(a, anchor.b)
                var springSpec: D.h_2? = null
                if (skipped) {
                    springSpec = D.k(0L)
                } else {
                    val shouldSettleUpward = n1.f_2.a(a, anchor.d)
                    if (shouldSettleUpward) {
                        springSpec = D.f_2()
                    } else {
                        val shouldSettleStill = n1.f_2.a(a, anchor.e)
                        if (shouldSettleStill) {
                            springSpec = D.d_2()
                        }
                    }
                }
                Z.v0_2.a(anchoredState, velocity, springSpec, flingBehavior)
            }
        }
    }
}
