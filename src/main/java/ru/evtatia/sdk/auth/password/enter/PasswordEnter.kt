/*
 * Declares the states, actions and effects that the password entry business logic reduces over.
 * Actions arrive both from the screen and as results of interactor calls. Effects are one-off
 * events shown beside the state.
 */
package ru.evtatia.sdk.auth.password.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/** Contract of the password entry screen. */
interface PasswordEnter {

    sealed interface State {
        /** [error] is a refused password, shown under the field with the attempts left. */
        data class Content(val password: String = "", val error: FeatureFailure? = null) : State

        /**
         * Wraps the Content it came from, so the business logic can return to it with the same
         * password once the request ends.
         */
        data class Progress(val content: Content) : State
    }

    sealed interface Action {
        data class PasswordChanged(val password: String) : Action
        /**
         * A null expireAt means the process has no deadline. The interactor answers this action
         * with Submit or Expired.
         */
        data class CheckExpiration(val password: String, val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : Action
        data class Submit(val password: String, val processType: ProcessType, val processId: String) : Action
        data object Expired : Action
        data class EnterPasswordSuccess(val process: Process) : Action
        data class EnterPasswordFailure(val failure: Failure) : Action
        data object PasswordRecovery : Action
        data object RestartProcess : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data class ShowFailure(val failure: Failure) : Effect
        data object ShowExpireDialog : Effect
        data object SendEmail : Effect
        data class ShowNextStep(val process: Process) : Effect
        data object ResetProcess : Effect
    }
}
