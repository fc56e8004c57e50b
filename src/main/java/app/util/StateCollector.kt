/*
 * Runs flow as a two-argument suspend lambda written out as a state machine. invoke builds a fresh
 * instance holding the EmitterScope as input and drives invokeSuspend once. Label 0 wraps the
 * scope and sink in a ScopeForwarder and calls flow with this instance as continuation, returning
 * COROUTINE_SUSPENDED if flow suspends; the resume enters label 1, rethrows any failure and
 * finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util

import app.ui.EmitterScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateCollector(
    val flow: SuspendAction,
    val sink: ItemSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var input: Any? = null
    var label: Int = 0
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies flow and sink into a new instance, so each invocation keeps its own label.
        val emitter = StateCollector(flow, sink, completion as Continuation<Any?>)
        emitter.input = value
        return emitter as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? =
        (create(p1 as EmitterScope, p2 as Continuation<*>) as StateCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val source = input as EmitterScope
                // Hands the scope and the sink to the action as its first argument.
                val forwarder = ScopeForwarder(1, source, sink)
                // Set before flow runs, so a resume lands in label 1 and never calls flow a second
                // time.
                label = 1
                if (flow.invoke(forwarder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
