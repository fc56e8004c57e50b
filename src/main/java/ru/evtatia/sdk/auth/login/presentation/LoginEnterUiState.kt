/*
 * UI states: empty Init, or Content with login text and a progress flag.
 */
package ru.evtatia.sdk.auth.login.presentation

internal sealed interface LoginEnterUiState {

    data object Init : LoginEnterUiState

    data class Content(
        val isProgress: Boolean,
        val login: String = ""
    ) : LoginEnterUiState
}
