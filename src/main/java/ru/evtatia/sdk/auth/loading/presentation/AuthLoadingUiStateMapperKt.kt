/*
 * Maps domain AuthLoading states to UI states. Errors get display text from the ResourceMapper and
 * are flagged when the failure is a SocialAccountAuthFailure, which picks the error view's title
 * and action.
 */
package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun AuthLoading.State.mapToUiState(resourceMapper: ResourceMapper): AuthLoadingUiState {
    return when (this) {
        is AuthLoading.State.Progress -> AuthLoadingUiState.Progress
        is AuthLoading.State.Error -> AuthLoadingUiState.Error(
            failure = resourceMapper.map(this.failure),
            isSocialAccountFailure = this.failure is SocialAccountAuthFailure,
        )
    }
}
