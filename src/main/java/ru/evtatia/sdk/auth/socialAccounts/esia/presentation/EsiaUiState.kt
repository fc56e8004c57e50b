/*
 * Maps each Esia state to the UI state of the same name; the when lists both, so a new state must
 * be added in both.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia

internal sealed interface EsiaUiState {
    data object Empty : EsiaUiState
    data object Waiting : EsiaUiState
}

internal fun Esia.State.mapToUiState(): EsiaUiState = when (this) {
    Esia.State.Empty -> EsiaUiState.Empty
    Esia.State.Waiting -> EsiaUiState.Waiting
}
