package ru.evtatia.sdk.auth.finishing.failure.presentation

/**
 * Init shows no body. Content holds the failure text and the support-button flag.
 */
sealed interface AuthFinishingFailureUiState {
    data object Init : AuthFinishingFailureUiState
    data class Content(
        val showSupportButton: Boolean = false,
        val failure: String,
    ) : AuthFinishingFailureUiState
}
