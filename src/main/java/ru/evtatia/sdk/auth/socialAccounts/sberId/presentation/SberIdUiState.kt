/*
 * UI-side copy of the Sber ID states, Empty and Waiting.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

internal sealed interface SberIdUiState {
    data object Empty : SberIdUiState
    data object Waiting : SberIdUiState
}
