/*
 * Shows a light and a dark preview of the failure screen in its Content state, with the default
 * error text, the support button visible and empty callbacks.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@PreviewLightDark
@Composable
private fun AuthFinishingFailureScreenPreview() {
    // This shared flow never emits, so no notice appears in the preview.
    val notices = remember { MutableSharedFlow<Notice>() }
    AuthFinishingFailureScreen(
        state = AuthFinishingFailureUiState.Content(
            failure = stringResource(R.string.auth_default_error),
            showSupportButton = true
        ),
        notices = notices,
        onSupportClick = {},
        onBack = {},
        onActionClick = {}
    )
}
