/*
 * Defines the screen's two UI states: Init, which renders no body, and Content, which carries the
 * text and button visibility.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

internal sealed interface ConfirmationHelpUiState {

    data object Init : ConfirmationHelpUiState

    data class Content(
        val title: String,
        val description: String,
        val isActionVisible: Boolean
    ) : ConfirmationHelpUiState
}
