/*
 * Maps password entry domain states to the one UI state the screen draws.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.enter.PasswordEnter

sealed interface PasswordEnterUiState {

    data class Content(
        val isProgress: Boolean,
        val password: String = "",
        val error: FeatureFailure? = null,
    ) : PasswordEnterUiState
}

/**
 * Progress maps to isProgress true without the error, so a refused-password message is hidden
 * while a request runs.
 */
internal fun PasswordEnter.State.mapToUiState(): PasswordEnterUiState.Content = when (this) {
    is PasswordEnter.State.Content -> PasswordEnterUiState.Content(false, password, error)
    is PasswordEnter.State.Progress -> PasswordEnterUiState.Content(true, content.password)
}
