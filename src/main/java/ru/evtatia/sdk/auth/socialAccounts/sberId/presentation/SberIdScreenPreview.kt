/*
 * Previews the screen in the Waiting state with no-op callbacks and a remembered shared flow that
 * nothing emits to, so no notice appears.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun SberIdScreenPreview() {
    val notices = remember { MutableSharedFlow<Notice>() }
    SberIdScreen(
        state = SberIdUiState.Waiting,
        notices = notices,
        onBack = {},
        onRetry = {}
    )
}
