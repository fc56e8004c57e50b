/*
 * Reduces the entry point's actions: initialOut loads the options from Loading, Loaded opens the
 * first option as an effect, TechnicalFail moves to Error, and Retry starts over.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Action
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Effect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.State

internal class EntryPointBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val interactor: EntryPointInteractor,
) : (State, Action) -> Out<State, Action> {

    fun initialOut(): Out<State, Action> = Out(State.Loading) {
        input { interactor.loadSessions() }
        input { showState(state) }
    }

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Loaded -> Out(State.Loading) {
            // The state stays Loading while the effect opens the session, so the screen keeps its
            // sending look.
            input {
                showEffect(Effect.OpenSession(action.sessionType, action.nextSessionType))
                showState(state)
            }
        }

        is Action.TechnicalFail<*> -> Out(State.Error(action.failure)) { input { showState(this.state) } }
        // Retry rebuilds the initial out, so the load and the drawing of Loading happen again.
        Action.Retry -> initialOut()
    }
}
