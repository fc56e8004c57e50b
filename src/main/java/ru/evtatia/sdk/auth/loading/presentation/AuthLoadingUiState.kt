/*
 * UI states the loading screen draws: a spinner, or an error message with a social-account flag.
 */
package ru.evtatia.sdk.auth.loading.presentation

internal sealed interface AuthLoadingUiState {
    data object Progress : AuthLoadingUiState
    data class Error(val failure: String, val isSocialAccountFailure: Boolean) : AuthLoadingUiState
}
