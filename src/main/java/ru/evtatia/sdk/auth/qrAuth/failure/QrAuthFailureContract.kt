package ru.evtatia.sdk.auth.qrAuth.failure

/** The end of a QR sign-in that did not happen: close, or scan a new code. */
object QrAuthFailureContract {

    sealed interface State {
        data object Content : State
    }

    sealed interface Action {
        data object Close : Action
        data object RetryScan : Action
    }

    sealed interface Effect {
        data object CloseScreen : Effect
        data object ShowScanScreen : Effect
    }
}
