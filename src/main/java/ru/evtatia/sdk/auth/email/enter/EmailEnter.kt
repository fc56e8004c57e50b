/*
 * Declares the states, actions and effects the e-mail entry business logic works with. Actions
 * come from the screen, from the interactor's results or from the two-factor hand-over, and
 * effects are one-off navigation steps or messages.
 */
package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** Contract of the e-mail entry screen. */
interface EmailEnter {

    sealed interface State {
        data class Content(
            val email: String = "",
            val emailIsValid: Boolean = false,
            val error: ProcessError? = null,
            /** The process the e-mail was sent for, which goes on once the two-factor SDK confirms it. */
            val processType: ProcessType? = null,
        ) : State

        /**
         * Wraps the content so the form stays shown while a request runs; the business logic
         * accepts request results only in this state.
         */
        data class Loading(val content: Content) : State
    }

    sealed interface Action {
        /**
         * Raw text typed by the user, answered by EmailChanged once it is validated.
         */
        data class ChangeEmail(val email: String) : Action
        /**
         * Carries the e-mail that was checked, so a result for older text can be told apart.
         */
        data class EmailChanged(val email: String, val emailIsValid: Boolean) : Action
        /**
         * Asks to submit; it is accepted only for a valid e-mail, after which the logic waits in
         * Loading for SendEmail or Expired.
         */
        data class CheckExpiration(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : Action
        data class SendEmail(val processType: ProcessType, val processId: String) : Action
        data object Expired : Action
        /**
         * Sent after the two-factor SDK confirms the e-mail; it needs the processType saved in
         * Content.
         */
        data class ConfirmEmail(val processId: String) : Action
        data class SendEmailSuccess(val process: Process) : Action
        /**
         * A success whose process is a RegistrationProcess, kept apart so it leads to the
         * registration's next step.
         */
        data class SendEmailRegistrationSuccess(val process: RegistrationProcess) : Action
        data class SendEmailFailure(val failure: Failure) : Action
        data object RestartProcess : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
        /**
         * Reports the two-factor confirmation started from this screen.
         */
        data class SendAnalyticsFromTwoFa(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data class ShowFailure(val failure: Failure) : Effect
        data class ShowNextStep(val process: Process) : Effect
        /**
         * Opens the registration's own next step rather than the sign-in one.
         */
        data class ShowNextRegistrationStep(val process: RegistrationProcess) : Effect
        data object ResetProcess : Effect
        data object ShowExpireDialog : Effect
    }
}
