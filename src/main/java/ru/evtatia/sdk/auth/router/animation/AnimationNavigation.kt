package ru.evtatia.sdk.auth.router.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Shared by all four default transitions below, so changing it alters the enter, exit, pop-enter
 * and pop-exit animations together and keeps them the same length.
 */
const val DEFAULT_SLIDE_ANIMATION_DURATION = 250

/** Default animation of screen adding to stack */
val defaultEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>).() -> EnterTransition = {
    slideIntoContainer(SlideDirection.Left, tween(DEFAULT_SLIDE_ANIMATION_DURATION))
}

/** Default animation of screen remove from stack */
val defaultExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>).() -> ExitTransition = {
    slideOutOfContainer(SlideDirection.Left, tween(DEFAULT_SLIDE_ANIMATION_DURATION))
}

/** Default animation of returning to previous screen */
val defaultPopEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>).() -> EnterTransition = {
    slideIntoContainer(SlideDirection.Right, tween(DEFAULT_SLIDE_ANIMATION_DURATION))
}

/** Default animation of removal screen from stack */
val defaultPopExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>).() -> ExitTransition = {
    slideOutOfContainer(SlideDirection.Right, tween(DEFAULT_SLIDE_ANIMATION_DURATION))
}
