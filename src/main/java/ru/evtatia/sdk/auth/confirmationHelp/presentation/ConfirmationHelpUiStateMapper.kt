/*
 * Maps a ConfirmationHelp.State to a UI state. For Content it copies the title, description and
 * visibility flag that were passed in, rather than reading them from the state itself.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp

internal fun ConfirmationHelp.State.mapToUiState(title: String, description: String, isActionVisible: Boolean): ConfirmationHelpUiState {
    return when (this) {
        is ConfirmationHelp.State.Content -> {
            ConfirmationHelpUiState.Content(
                title = title,
                description = description,
                isActionVisible = isActionVisible
            )
        }
    }
}
