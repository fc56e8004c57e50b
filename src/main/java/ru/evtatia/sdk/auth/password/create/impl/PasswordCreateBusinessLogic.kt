/*
 * The password screen's reducer, turning State and Action into the next state and the inputs that
 * follow. Edits apply only in Content. The request steps apply only in Progress, and every result
 * leaves Progress for its Content with an effect. Analytics and restart apply in either state. Any
 * other pair keeps the state and waits on source.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Action
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Effect
import ru.evtatia.sdk.auth.password.create.PasswordCreate.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

internal class PasswordCreateBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: PasswordCreateInteractor,
    private val analyticsLogger: PasswordCreateAnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        // This is the form data in either state, so branches that are valid in both can read and
        // restore it.
        val content = when (state) {
            is State.Content -> state
            is State.Progress -> state.content
        }
        return when {
            action is Action.SendAnalyticsForScreen -> log { onScreen(action.processType) }.let { wait(state) }
            action is Action.DisplayPassword -> log { onShowPassword(action.processType) }.let { wait(state) }
            // A restart also ends any Progress.
            action is Action.RestartProcess -> show(content, Effect.ResetProcess)

            // A new first password clears both marks, since the match may have changed. A new
            // second password clears only its own mark.
            state is State.Content && action is Action.FirstPasswordChanged ->
                show(state.copy(firstPassword = action.password, isValidFirstPassword = true, isValidSecondPassword = true))

            state is State.Content && action is Action.SecondPasswordChanged ->
                show(state.copy(secondPassword = action.password, isValidSecondPassword = true))

            state is State.Content && action is Action.SetGeneratedPassword ->
                show(state.copy(action.password, action.password, isValidFirstPassword = true, isValidSecondPassword = true))

            state is State.Content && action is Action.OffersChecked -> show(state.copy(isOffersChecked = action.isChecked))

            // For example, "abcdefg1" typed twice passes and moves to Progress with
            // checkExpiration. "abcdefgh" fails the first check, since it has no digit. Two
            // passwords that differ fail only the second check.
            state is State.Content && action is Action.ValidateBeforeSubmit -> {
                val firstValid = PasswordRules.isValid(state.firstPassword)
                val secondValid = state.secondPassword == state.firstPassword
                if (firstValid && secondValid) {
                    Out(State.Progress(state)) {
                        input { showState(this.state) }
                        input { interactor.checkExpiration(action.processType, action.processId, action.expireAt) }
                    }
                } else {
                    show(state.copy(isValidFirstPassword = firstValid, isValidSecondPassword = secondValid))
                }
            }

            // The password that is sent is the first field held in Progress, which edits cannot
            // change, because edits are accepted only in Content.
            state is State.Progress && action is Action.Submit -> Out(state) {
                input {
                    interactor.setPassword(action.processType, action.processId, content.firstPassword, content.isOffersChecked)
                }
            }

            state is State.Progress && action is Action.Expired -> show(content, Effect.ShowExpireDialog)

            state is State.Progress && action is Action.SetPasswordSuccess ->
                show(content, Effect.ShowNextStep(action.process, content.isOffersChecked))

            state is State.Progress && action is Action.SetPasswordRegistrationSuccess ->
                show(content, Effect.ShowRegistrationNextStep(action.process, content.isOffersChecked))

            state is State.Progress && action is Action.SetPasswordFailure -> show(
                content,
                (action.failure as? FeatureFailure)?.let { Effect.ShowError(it.error) } ?: Effect.ShowFailure(action.failure)
            )

            else -> wait(state)
        }
    }

    private inline fun log(block: PasswordCreateAnalyticsLogger.() -> Unit) {
        analyticsLogger?.block()
    }

    /**
     * The state stays as it is, and the next action comes from source.
     */
    private fun wait(state: State): Out<State, Action> = Out(state) { input { source() } }

    /**
     * Any effect is shown before the state.
     */
    private fun show(state: State.Content, effect: Effect? = null): Out<State, Action> = Out(state) {
        input {
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
