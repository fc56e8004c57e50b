/*
 * Reduces e-mail entry actions on a Content or Loading state to the next state and the work that
 * yields the next action. Typing stays in Content and goes through validation. Submitting moves to
 * Loading and runs the expiry check, and each result returns to the plain Content with an effect.
 * The two-factor route saves the process type at submit time, so a later ConfirmEmail can confirm
 * it.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter.Action
import ru.evtatia.sdk.auth.email.enter.EmailEnter.Effect
import ru.evtatia.sdk.auth.email.enter.EmailEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

internal class EmailEnterBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: BaseEmailEnterInteractor,
    private val analyticsLogger: EmailEnterAnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        // Loading wraps the Content, so results can go back to the form as it was.
        val content = when (state) {
            is State.Content -> state
            is State.Loading -> state.content
        }
        return when {
            action is Action.SendAnalyticsForScreen -> {
                analyticsLogger?.onScreen(action.processType)
                Out(state) { input { source() } }
            }

            action is Action.SendAnalyticsFromTwoFa -> {
                analyticsLogger?.onTwoFa(action.processType)
                Out(state) { input { source() } }
            }

            action is Action.RestartProcess -> show(content, Effect.ResetProcess)

            // The text is stored at once and any error is cleared; validation runs as a separate
            // step.
            state is State.Content && action is Action.ChangeEmail ->
                Out(state.copy(email = action.email, error = null)) {
                    input { interactor.validateEmail(action.email) }
                }

            // A validation result for text that has since changed is dropped. Example: the check
            // of a@b finishes after the user typed a@bc, so the result is ignored and a@bc is not
            // marked valid.
            state is State.Content && action is Action.EmailChanged ->
                if (action.email == state.email) show(state.copy(emailIsValid = action.emailIsValid))
                else Out(state) { input { source() } }

            // Only a valid e-mail may be submitted; the process type is kept in the content for
            // the two-factor confirmation.
            state is State.Content && action is Action.CheckExpiration && state.emailIsValid ->
                loading(state.copy(processType = action.processType)) { interactor.checkExpiration(action) }

            // Sends the e-mail saved in the content, not one from the action.
            state is State.Loading && action is Action.SendEmail ->
                Out(state) { input { interactor.sendEmail(action.processType, action.processId, content.email) } }

            // Each result leaves Loading by showing the unwrapped content.
            state is State.Loading && action is Action.Expired -> show(content, Effect.ShowExpireDialog)

            state is State.Loading && action is Action.SendEmailSuccess -> show(content, Effect.ShowNextStep(action.process))

            state is State.Loading && action is Action.SendEmailRegistrationSuccess ->
                show(content, Effect.ShowNextRegistrationStep(action.process))

            state is State.Loading && action is Action.SendEmailFailure -> show(content, Effect.ShowFailure(action.failure))

            // Needs a process type saved by an earlier submit; without one the action falls
            // through to the last branch and is ignored.
            state is State.Content && action is Action.ConfirmEmail && state.processType != null ->
                loading(state) { interactor.confirmTwoFa(state.processType, action.processId) }

            else -> Out(state) { input { source() } }
        }
    }

    /**
     * Registers two inputs: showing the Loading state and running the request.
     */
    private fun loading(content: State.Content, next: suspend () -> Action): Out<State, Action> =
        Out(State.Loading(content)) {
            input { showState(this.state) }
            input { next() }
        }

    /**
     * The effect goes out before the state is shown.
     */
    private fun show(state: State.Content, effect: Effect? = null): Out<State, Action> = Out(state) {
        input {
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
