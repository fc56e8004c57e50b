package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.SessionType

/** The start of a confirmation: learns the process's options and opens the first. */
interface EntryPoint {

    sealed interface State {
        data object Loading : State
        data class Error(val failure: Throwable) : State
    }

    sealed interface Action {
        /** The server's options, in its order; [nextSessionType] is offered after [sessionType]. */
        data class Loaded(val sessionType: SessionType, val nextSessionType: SessionType?) : Action
        data class TechnicalFail<T : Throwable>(val failure: T) : Action
        data object Retry : Action
    }

    sealed interface Effect {
        data class OpenSession(val type: SessionType, val nextSessionType: SessionType?) : Effect
    }
}
