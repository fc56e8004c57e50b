/*
 * Runs a TaskRunner as a two-argument suspend lambda, scope and continuation, written out as a
 * state machine. invoke calls create to build a fresh instance that carries owner and timeout over
 * and stores the scope in input, then drives invokeSuspend once. Label 0 starts the runner with
 * this instance as its continuation and returns COROUTINE_SUSPENDED if the runner suspends; the
 * resume then enters label 1, and both paths end with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DelayedEmitter(
    val owner: ItemSource,
    val timeout: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var input: Any? = null
    var label: Int = 0
    /**
     * Each invocation gets its own instance, so label and input are never shared between two runs.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val emitter = DelayedEmitter(owner, timeout, completion as Continuation<Any?>)
        emitter.input = value
        return emitter as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedEmitter).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val done: Any = Unit
        when (label) {
            0 -> {
                result.getOrThrow()
                val source = input as CoroutineScope
                // Set before the runner starts, so a resume from the runner lands in the label 1
                // branch instead of starting it again.
                label = 1
                val outcome = TaskRunner(3, this, 0).invokeSuspend(Result.success(Unit))
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // On resume this only rethrows a failure reported by the runner.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return done
    }
}
