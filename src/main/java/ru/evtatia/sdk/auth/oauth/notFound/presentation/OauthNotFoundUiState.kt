/*
 * Maps the not-found screen's state to two flags for the view.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound

sealed interface OauthNotFoundUiState {

    /** Which of the two requests runs, if any. */
    data class Content(
        private val registrationProgress: Boolean,
        private val loginProgress: Boolean,
    ) : OauthNotFoundUiState {
        fun isRegistrationProgress() = registrationProgress
        fun isLoginProgress() = loginProgress
    }
}

/**
 * Content gives (false, false), RegistrationProgress gives (true, false) and LoginProgress gives
 * (false, true); the two flags are never both true.
 */
internal fun mapToUiState(state: OauthNotFound.State): OauthNotFoundUiState.Content = OauthNotFoundUiState.Content(
    registrationProgress = state == OauthNotFound.State.RegistrationProgress,
    loginProgress = state == OauthNotFound.State.LoginProgress,
)
