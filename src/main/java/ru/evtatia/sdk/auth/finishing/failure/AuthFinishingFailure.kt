package ru.evtatia.sdk.auth.finishing.failure

/** The sign-in ended in a failure: the user may reach support, then closes the screen. */
interface AuthFinishingFailure {

    sealed interface State {
        data class Content(val showSupportButton: Boolean) : State
    }

    sealed interface Action {
        data object OpenContacts : Action
        data object OpenEmail : Action
        data object OpenPhone : Action
        data object Confirm : Action
    }

    sealed interface Effect {
        data object ShowContactsDialog : Effect
        data object SendEmail : Effect
        data object CallPhone : Effect
        data object Finish : Effect
    }
}
