package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.AuthSession
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * Confirmation by a phone call: the server calls the user, whose code is the last digits of the
 * calling number.
 */
interface PhoneCall {

    sealed interface State {
        /** Waiting for the server to place the call. */
        data object Init : State

        data class InitialError(val failure: Throwable) : State

        data class Content(
            val processId: String,
            val session: AuthSession,
            val nextSessionType: SessionType,
            val code: String = "",
        ) : State

        /** The entered code is being checked. */
        data class Confirm(
            val processId: String,
            val session: AuthSession,
            val nextSessionType: SessionType,
            val code: String,
        ) : State

        /** The server rejected [code]; [session] holds the attempts left. */
        data class Error(
            val processId: String,
            val session: AuthSession,
            val nextSessionType: SessionType,
            val code: String,
        ) : State
    }

    sealed interface Action {
        data class SessionStarted(val session: AuthSession) : Action
        data class CodeChanged(val code: String) : Action
        data object CodeIncomplete : Action
        data class ConfirmCode(val code: String) : Action
        data object Confirmed : Action
        data class WrongCode(val attemptsLeft: Int) : Action
        /** Call again. */
        data object Retry : Action
        /** A second of the wait for a new call has passed. */
        data object TimerTick : Action
        /** The user asks for the next way to get a code. */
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
