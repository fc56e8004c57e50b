package ru.evtatia.sdk.auth.qrAuth.success

/** The end of an approved QR sign-in. */
object QrAuthSuccess {

    sealed interface State {
        data object Content : State
    }

    sealed interface Action {
        data object Close : Action
    }

    sealed interface Effect {
        data object CloseScreen : Effect
    }
}
