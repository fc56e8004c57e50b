package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract

/** The failure the screen tells of; null when the sign-in was cancelled. */
internal sealed interface QrAuthFailureUiState {
    data class Content(val failure: Failure?) : QrAuthFailureUiState
}

internal fun QrAuthFailureContract.State.mapToUiState(failure: Failure?): QrAuthFailureUiState.Content = when (this) {
    QrAuthFailureContract.State.Content -> QrAuthFailureUiState.Content(failure)
}
