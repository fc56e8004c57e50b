package ru.evtatia.sdk.two_fa.codeConfirm

import ru.evtatia.sdk.two_fa.domain.AuthSession
import ru.evtatia.sdk.two_fa.domain.SessionType

/** Confirmation by a code the server sends by SMS or e-mail. */
interface CodeConfirm {

    sealed interface State {
        /** Waiting for the server to send the code. */
        data object Init : State

        data class InitialError(val failure: Throwable) : State

        /**
         * The code is being entered. [isCodeWrong] marks a [code] the server rejected;
         * [nextSessionType] is null when there is no other way to get a code. The [session]'s
         * resendIn counts down the seconds until a new code may be asked for.
         */
        data class Content(
            val processId: String,
            val session: AuthSession,
            val nextSessionType: SessionType?,
            val code: String = "",
            val isCodeWrong: Boolean = false,
        ) : State

        /** The entered code is being checked. */
        data class Confirm(val content: Content) : State
    }

    sealed interface Action {
        data class SessionStarted(val session: AuthSession, val nextSessionType: SessionType?) : Action
        data class CodeChanged(val code: String) : Action
        data object CodeIncomplete : Action
        data class ConfirmCode(val code: String) : Action
        data object Confirmed : Action
        data class WrongCode(val attemptsLeft: Int) : Action
        /** Send a new code. */
        data object Resend : Action
        /** A second of the wait for a new code has passed. */
        data object TimerTick : Action
        /** Try again after the first send failed. */
        data object Retry : Action
        data object NextSession : Action
        data object NextSessionAvailable : Action
        data class TechnicalFail<T : Throwable>(val failure: T) : Action
    }

    sealed interface Effect {
        data class ShowFailure(val failure: Throwable) : Effect
        data class OpenNextAvailableSession(val type: SessionType) : Effect
        data object Confirmed : Effect
    }
}
