package ru.evtatia.sdk.auth.confirmationHelp

/** Help with a confirmation code: texts from the route, and a way to reach support. */
interface ConfirmationHelp {

    sealed interface State {
        data object Content : State
    }

    sealed interface Action {
        data object ShowSupport : Action
    }

    sealed interface Effect {
        data object ShowSupport : Effect
    }
}
