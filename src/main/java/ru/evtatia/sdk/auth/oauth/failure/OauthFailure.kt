package ru.evtatia.sdk.auth.oauth.failure

/** Sign-in through an OAuth provider failed: the user leaves the process. */
interface OauthFailure {

    sealed interface State {
        data object Content : State
    }

    sealed interface Action {
        data object Exit : Action
    }

    sealed interface Effect {
        data object CloseScreen : Effect
    }
}
