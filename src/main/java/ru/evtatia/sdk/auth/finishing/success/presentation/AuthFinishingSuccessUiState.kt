/*
 * Defines what the finishing screen draws and maps each business state to it one to one, turning
 * failures into text with the resource mapper.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal sealed interface AuthFinishingSuccessUiState {
    data object Progress : AuthFinishingSuccessUiState
    data class Content(val applicationInfo: ApplicationInfo) : AuthFinishingSuccessUiState

    /** What failed decides what the retry loads again. */
    sealed interface Error : AuthFinishingSuccessUiState {
        /**
         * Text already produced by the resource mapper, held by both error variants.
         */
        val failure: String

        data class ErrorAccount(override val failure: String) : Error
        data class ErrorAcquire(override val failure: String) : Error
    }
}

/**
 * The when covers every business state, so a new state will not compile until it gets a UI
 * mapping.
 */
internal fun AuthFinishingSuccess.State.mapToUiState(resourceMapper: ResourceMapper): AuthFinishingSuccessUiState =
    when (this) {
        // Progress is a data object, so it is matched by equality rather than by is.
        AuthFinishingSuccess.State.Progress -> AuthFinishingSuccessUiState.Progress
        is AuthFinishingSuccess.State.Content -> AuthFinishingSuccessUiState.Content(applicationInfo)
        is AuthFinishingSuccess.State.ErrorAccount -> AuthFinishingSuccessUiState.Error.ErrorAccount(resourceMapper.map(failure))
        is AuthFinishingSuccess.State.ErrorAcquire -> AuthFinishingSuccessUiState.Error.ErrorAcquire(resourceMapper.map(failure))
    }
