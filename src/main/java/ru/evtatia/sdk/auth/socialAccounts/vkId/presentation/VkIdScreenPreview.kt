/*
 * Previews the screen in its progress state with an empty notice channel and a no-op back action.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview(showBackground = true)
@Composable
private fun VkIdScreenPreview() {
    // Nothing ever sends to this channel, so no notice appears in the preview.
    val notices = remember { Channel<Notice>() }
    VkIdScreen(
        state = VkIdUiState.Progress,
        notices = notices,
        onBack = {}
    )
}
