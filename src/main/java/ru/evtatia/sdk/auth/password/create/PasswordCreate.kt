/*
 * Holds the types of the password screen, which a business logic turns into one another. Content
 * keeps the two inputs, the offers checkbox and the validity marks. Progress wraps a Content, so
 * the inputs survive a request. A submit runs through ValidateBeforeSubmit, then Submit or
 * Expired, and then a success or failure action, which ends in an effect.
 */
package ru.evtatia.sdk.auth.password.create

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** Contract of the password create/change screen. */
interface PasswordCreate {

    sealed interface State {
        /**
         * [isValidFirstPassword] and [isValidSecondPassword] turn false only when a submit finds
         * the rules unmet or the passwords different, and true again on the next change.
         */
        data class Content(
            val firstPassword: String = "",
            val secondPassword: String = "",
            val isOffersChecked: Boolean = true,
            val isValidFirstPassword: Boolean = true,
            val isValidSecondPassword: Boolean = true,
        ) : State

        data class Progress(val content: Content) : State
    }

    sealed interface Action {
        data class FirstPasswordChanged(val password: String) : Action
        data class SecondPasswordChanged(val password: String) : Action
        data class SetGeneratedPassword(val password: String) : Action
        data class DisplayPassword(val processType: ProcessType) : Action
        data class OffersChecked(val isChecked: Boolean) : Action
        /**
         * expireAt is checked against the server time before Submit is sent.
         */
        data class ValidateBeforeSubmit(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : Action
        data class Submit(val processType: ProcessType, val processId: String) : Action
        data object Expired : Action
        data class SetPasswordSuccess(val process: Process) : Action
        data class SetPasswordRegistrationSuccess(val process: RegistrationProcess) : Action
        data class SetPasswordFailure(val failure: Failure) : Action
        data object RestartProcess : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data object ShowExpireDialog : Effect
        data object ResetProcess : Effect
        /**
         * ShowError is used for a FeatureFailure's error, and ShowFailure for any other failure.
         */
        data class ShowError(val error: ProcessError) : Effect
        data class ShowFailure(val failure: Failure) : Effect
        data class ShowNextStep(val process: Process, val isOffersChecked: Boolean) : Effect
        data class ShowRegistrationNextStep(val process: RegistrationProcess, val isOffersChecked: Boolean) : Effect
    }
}
