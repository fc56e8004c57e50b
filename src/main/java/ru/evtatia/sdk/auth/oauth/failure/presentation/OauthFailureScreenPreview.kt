/*
 * Previews the failure screen in the Content state with no-op back and action callbacks.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun OauthFailureScreenPreview() {
    // This shared flow never emits, so the preview shows no notices.
    val notices = remember { MutableSharedFlow<Notice>() }

    OauthFailureScreen(
        state = OauthFailureUiState.Content,
        notices = notices,
        onActionClick = {},
        onBack = {}
    )
}
