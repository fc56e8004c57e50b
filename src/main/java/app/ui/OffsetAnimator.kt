package app.ui

import kotlinx.coroutines.CoroutineScope

// Suspend lambda that calls controller.i with targetOffset.
class OffsetAnimator(
    val controller: Z.u_2,
    val targetOffset: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The coroutine scope argument is not used.
        controller.i(targetOffset)
    }
}
