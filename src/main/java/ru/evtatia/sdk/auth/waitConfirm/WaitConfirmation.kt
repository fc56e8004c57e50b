package ru.evtatia.sdk.auth.waitConfirm

import org.threeten.bp.OffsetDateTime

/** Waiting before a new code may be asked for: until [State.Content.estimation], then it closes. */
interface WaitConfirmation {

    sealed interface State {
        data class Content(val estimation: OffsetDateTime) : State
    }

    sealed interface Action {
        data object TimeIsOver : Action
    }

    sealed interface Effect {
        data object Close : Effect
    }
}
