/*
 * Maps each QrAuthInfo state one to one onto a drawing state; Loading becomes Progress.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.utils.ResourceMapper

/** What the approval screen draws; failures come as their texts. */
sealed interface QrAuthInfoUiState {
    data object Progress : QrAuthInfoUiState
    data class Content(val info: String) : QrAuthInfoUiState
    /**
     * Holds the text from resourceMapper.map, not the Failure, so two states compare equal by
     * text.
     */
    data class ErrorInfo(val failure: String) : QrAuthInfoUiState
    data class ErrorAccept(val failure: String) : QrAuthInfoUiState
}

/**
 * The when is exhaustive over the sealed State, so a new state must get a mapping here.
 */
internal fun QrAuthInfo.State.mapToUiState(resourceMapper: ResourceMapper): QrAuthInfoUiState = when (this) {
    is QrAuthInfo.State.Loading -> QrAuthInfoUiState.Progress
    is QrAuthInfo.State.Content -> QrAuthInfoUiState.Content(info)
    is QrAuthInfo.State.ErrorInfo -> QrAuthInfoUiState.ErrorInfo(resourceMapper.map(failure))
    is QrAuthInfo.State.ErrorAccept -> QrAuthInfoUiState.ErrorAccept(resourceMapper.map(failure))
}
