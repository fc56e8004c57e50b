/*
 * Runs the login entry screen. Typing updates Content. CheckExpiration with non-blank text
 * switches to Progress and asks the interactor, whose answer either submits the trimmed login or
 * reports expiry. Results return to Content with the text kept, and any effect is shown before the
 * state. Any other state and action pair keeps the state and waits on source.
 */
package ru.evtatia.sdk.auth.login.impl

import ru.evtatia.sdk.auth.login.LoginEnter.Action
import ru.evtatia.sdk.auth.login.LoginEnter.Effect
import ru.evtatia.sdk.auth.login.LoginEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

internal class LoginEnterBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: LoginEnterInteractor,
    private val analyticsLogger: LoginEnterAnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when {
        // Matched before the state checks, so a restart works from Content and Progress alike.
        action is Action.RestartProcess -> content(state.value, Effect.ResetProcess)

        state is State.Content && action is Action.LoginChanged -> content(action.value)

        state is State.Content && action is Action.CheckExpiration && state.value.isNotBlank() ->
            Out(State.Progress(state.value)) {
                input { showState(this.state) }
                input { interactor.checkExpiration(action.processId, action.expireAt) }
            }

        // Stays in Progress without redrawing; the text is sent trimmed, so "  ab " goes as "ab"
        // while the field keeps "  ab ".
        state is State.Progress && action is Action.Submit ->
            Out(state) { input { interactor.enterIdentifier(state.value.trim(), action.processId) } }

        state is State.Progress && action is Action.Expired -> content(state.value, Effect.ShowExpireDialog)

        state is State.Progress && action is Action.EnterIdentifierSuccess -> {
            analyticsLogger?.onNextStep(action.process)
            content(state.value, Effect.ShowNextStep(action.process, state.value.trim()))
        }

        state is State.Progress && action is Action.LoginEnterFailure ->
            content(state.value, Effect.ShowFailure(action.failure))

        else -> Out(state) { input { source() } }
    }

    private fun content(value: String, effect: Effect? = null): Out<State, Action> = Out(State.Content(value)) {
        input {
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
