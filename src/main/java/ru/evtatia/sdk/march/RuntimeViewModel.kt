package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * Runs a feature: starts from [initialOut], then for each step takes the first action of its
 * sources and asks [businessLogic] for the next step. States are replayed to new collectors
 * (the last one), effects and exceptions are delivered once each. An exception thrown by a source
 * or by the business logic goes to [exceptions]; the feature keeps its state and goes on with the
 * next action sent through [handleAction].
 */
class RuntimeViewModel<S, A, E>(
    private val featureName: String,
    initialOut: RuntimeViewModelDependencies<S, A, E>.() -> Out<S, A>,
    businessLogic: RuntimeViewModelDependencies<S, A, E>.() -> (S, A) -> Out<S, A>
) : ViewModel() {

    private val actions = Channel<A>(Channel.UNLIMITED)
    private val stateFlow = MutableSharedFlow<S>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val effectChannel = Channel<E>(Channel.UNLIMITED)
    private val exceptionChannel = Channel<Throwable>(Channel.UNLIMITED)

    val states: Flow<S> = stateFlow.asSharedFlow()
    val effects: Flow<E> = effectChannel.receiveAsFlow()
    val exceptions: Flow<Throwable> = exceptionChannel.receiveAsFlow()

    private val dependencies = RuntimeViewModelDependencies<S, A, E>(
        showState = { state ->
            stateFlow.emit(state)
            userAction()
        },
        showEffect = { effect -> effectChannel.send(effect) },
        source = { userAction() }
    )

    /** Completed by a source of the current step that waits for the user's action. */
    @Volatile
    private var userAwaited = CompletableDeferred<Unit>()

    init {
        viewModelScope.launch {
            val logic = dependencies.businessLogic()
            var out: Out<S, A> = dependencies.initialOut()
            while (true) {
                val state = out.state
                out = try {
                    val action = firstAction(out.sources)
                    logD(featureName, "action: $action")
                    logic(state, action)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    report(e)
                    nextAfterFailure(logic, state)
                }
            }
        }
    }

    fun handleAction(action: A) {
        actions.trySend(action)
    }

    private suspend fun nextAfterFailure(logic: (S, A) -> Out<S, A>, state: S): Out<S, A> {
        while (true) {
            try {
                return logic(state, actions.receive())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                report(e)
            }
        }
    }

    private fun report(e: Exception) {
        logE(featureName, "exception", e)
        exceptionChannel.trySend(e)
    }

    /**
     * A source's wait for the user's action: firstAction takes the action for the step, in the same
     * choice as the other sources' answers, so that an action taken is never dropped for another's.
     */
    private suspend fun userAction(): Nothing {
        userAwaited.complete(Unit)
        awaitCancellation()
    }

    private suspend fun firstAction(sources: List<suspend () -> A>): A = coroutineScope {
        if (sources.isEmpty()) return@coroutineScope actions.receive()
        val awaited = CompletableDeferred<Unit>().also { userAwaited = it }
        val running = sources.map { source -> async { source() } }
        val answered = select<Deferred<A>?> {
            running.forEach { job -> job.onAwait { job } }
            awaited.onAwait { null }
        }
        val action = if (answered != null) answered.await() else select<A> {
            running.forEach { job -> job.onAwait { it } }
            actions.onReceive { it }
        }
        action.also { coroutineContext.cancelChildren() }
    }
}
