package ru.evtatia.sdk.auth.router.animation

import w.N_2
import w.P_2
import w.h_2
import x.d_2

/**
 * Shared by all four default transitions below, so changing it alters the enter, exit, pop-enter
 * and pop-exit animations together and keeps them the same length.
 */
const val DEFAULT_SLIDE_ANIMATION_DURATION = 250

/** Default animation of screen adding to stack */
val defaultEnterTransition: (@JvmSuppressWildcards h_2).() -> N_2 = {
    h_2.b(this, 0, d_2.q(DEFAULT_SLIDE_ANIMATION_DURATION, 6, null))
}

/** Default animation of screen remove from stack */
val defaultExitTransition: (@JvmSuppressWildcards h_2).() -> P_2 = {
    h_2.a(this, 0, d_2.q(DEFAULT_SLIDE_ANIMATION_DURATION, 6, null))
}

/** Default animation of returning to previous screen */
val defaultPopEnterTransition: (@JvmSuppressWildcards h_2).() -> N_2 = {
    h_2.b(this, 1, d_2.q(DEFAULT_SLIDE_ANIMATION_DURATION, 6, null))
}

/** Default animation of removal screen from stack */
val defaultPopExitTransition: (@JvmSuppressWildcards h_2).() -> P_2 = {
    h_2.a(this, 1, d_2.q(DEFAULT_SLIDE_ANIMATION_DURATION, 6, null))
}
