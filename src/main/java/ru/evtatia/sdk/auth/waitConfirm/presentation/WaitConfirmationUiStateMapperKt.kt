/*
 * Converts the domain state to the UI state by copying its estimation unchanged.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation

fun WaitConfirmation.State.mapToUiState(): WaitConfirmationUiState.Content {
    return when (this) {
        is WaitConfirmation.State.Content -> WaitConfirmationUiState.Content(estimation)
    }
}
