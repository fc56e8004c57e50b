package ru.evtatia.sdk.auth.finishing.failure.presentation

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure

/**
 * Builds the screen's Content state from the domain state, pairing the given failure text with the
 * domain state's showSupportButton flag.
 */
internal fun AuthFinishingFailure.State.mapToUiState(failure: String): AuthFinishingFailureUiState.Content = when (this) {
    is AuthFinishingFailure.State.Content -> AuthFinishingFailureUiState.Content(
        failure = failure,
        showSupportButton = showSupportButton
    )
}
