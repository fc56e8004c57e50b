/*
 * Renders the screen with a fixed Content state, a notice channel and no-op callbacks, so the
 * title, description and help button all appear.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
private fun ConfirmationHelpScreenPreview() {
    // remember keeps one channel across recompositions, and nothing is ever sent to it here.
    val notices = remember { Channel<Notice>() }

    // Create sample content state
    val content = ConfirmationHelpUiState.Content(
        title = "title",
        description = "description",
        isActionVisible = true
    )

    ConfirmationHelpScreen(
        state = content,
        notices = notices,
        onHelpClick = {},
        onBack = {}
    )
}
