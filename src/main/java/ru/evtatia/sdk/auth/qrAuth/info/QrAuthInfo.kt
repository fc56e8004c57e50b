package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

/** The approval of a sign-in on another device, whose QR code this device scanned. */
object QrAuthInfo {

    sealed interface State {
        data object Loading : State
        /** [info] names the device asking to sign in. */
        data class Content(val info: String) : State
        data class ErrorInfo(val failure: Failure) : State
        data class ErrorAccept(val failure: Failure) : State
    }

    sealed interface Action {
        data object Close : Action
        data class Accept(val processId: String) : Action
        data object Deny : Action
        data class LoadInfo(val processId: String) : Action
        data class InfoLoaded(val info: String) : Action
        data class LoadInfoFailure(val failure: Failure) : Action
        data object AcceptSuccess : Action
        data class AcceptFailure(val failure: Failure) : Action
    }

    sealed interface Effect {
        data object CloseScreen : Effect
        data class ShowFailureScreen(val failure: Failure) : Effect
        data object ShowSuccessScreen : Effect
    }
}
