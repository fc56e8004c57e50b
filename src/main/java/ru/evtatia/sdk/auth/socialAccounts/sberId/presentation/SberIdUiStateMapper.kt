/*
 * Maps each domain Sber ID state one to one onto the screen's UI state.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId

internal fun SberId.State.mapToUiState(): SberIdUiState = when (this) {
    SberId.State.Empty -> SberIdUiState.Empty
    SberId.State.Waiting -> SberIdUiState.Waiting
}
