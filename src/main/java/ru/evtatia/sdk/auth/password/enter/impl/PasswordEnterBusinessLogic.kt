/*
 * Reduces each state and action of password entry into the next state, plus inputs that yield the
 * following action. A check goes from Content with CheckExpiration to Progress, where the
 * interactor answers Submit or Expired. Submit leads to enterPassword, whose success or failure
 * returns to Content. showState, showEffect and source are passed in with the view model and
 * shared by every branch.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Action
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Effect
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * A refused password stays on the field with the attempts left; other failures are shown as
 * notices. "Forgot password" writes to support.
 */
internal class PasswordEnterBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: PasswordEnterInteractor,
    private val analyticsLogger: AnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        // Progress keeps its Content, so branches leaving Progress restore the typed password from
        // here.
        val content = when (state) {
            is State.Content -> state
            is State.Progress -> state.content
        }
        return when {
            action is Action.SendAnalyticsForScreen -> {
                analyticsLogger?.onNewEvent(AnalyticsEvent("passwordEnterScreen.${action.processType.name}"))
                Out(state) { input { source() } }
            }

            action is Action.RestartProcess -> show(content, Effect.ResetProcess)

            state is State.Content && action is Action.PasswordRecovery -> show(state, Effect.SendEmail)

            // A fresh Content drops any error under the field, so typing again clears the
            // refused-password message.
            state is State.Content && action is Action.PasswordChanged -> show(State.Content(action.password))

            // An empty password is not checked: it falls to the else branch and the state stays
            // Content.
            state is State.Content && action is Action.CheckExpiration && action.password.isNotEmpty() ->
                Out(State.Progress(state.copy(password = action.password))) {
                    // There are two inputs: one shows the progress state, and the other runs the
                    // expiry check, whose Submit or Expired comes back here.
                    input { showState(this.state) }
                    input { interactor.checkExpiration(action) }
                }

            state is State.Progress && action is Action.Submit -> Out(state) { input { interactor.enterPassword(action) } }

            state is State.Progress && action is Action.Expired -> show(content, Effect.ShowExpireDialog)

            state is State.Progress && action is Action.EnterPasswordSuccess -> show(content, Effect.ShowNextStep(action.process))

            state is State.Progress && action is Action.EnterPasswordFailure -> {
                val error = (action.failure as? FeatureFailure)?.error
                if (error is ErrorInvalidPassword || error is ErrorInvalidPasswordOrAccount) {
                    // The failure stays under the field, and no notice is shown.
                    show(content.copy(error = action.failure as FeatureFailure))
                } else {
                    show(content, Effect.ShowFailure(action.failure))
                }
            }

            else -> Out(state) { input { source() } }
        }
    }

    /**
     * Sends the effect before showState. showState yields the next action, so an effect placed
     * after it would wait for that action.
     */
    private fun show(state: State.Content, effect: Effect? = null): Out<State, Action> = Out(state) {
        input {
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
