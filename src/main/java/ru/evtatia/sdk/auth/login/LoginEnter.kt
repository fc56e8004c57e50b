/*
 * Declares the login entry screen's contract: text states, user and result actions, and effects
 * that the business logic uses to move between typing, a running check and the next step.
 */
package ru.evtatia.sdk.auth.login

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure

/** Contract of the login (identifier) entry screen. */
interface LoginEnter {

    /**
     * Both states carry the typed text, so it survives the trip through Progress and back.
     */
    sealed interface State {
        val value: String

        data class Content(override val value: String = "") : State

        data class Progress(override val value: String) : State
    }

    sealed interface Action {
        data class LoginChanged(val value: String) : Action
        data class CheckExpiration(val processId: String, val expireAt: OffsetDateTime) : Action
        data class Submit(val processId: String) : Action
        data object Expired : Action
        data class EnterIdentifierSuccess(val process: LoginProcess) : Action
        data class LoginEnterFailure(val failure: Failure) : Action
        data object RestartProcess : Action
    }

    sealed interface Effect {
        data class ShowFailure(val failure: Failure) : Effect
        data object ShowExpireDialog : Effect
        /**
         * value is the typed text, trimmed.
         */
        data class ShowNextStep(val process: LoginProcess, val value: String) : Effect
        data object ResetProcess : Effect
    }
}
