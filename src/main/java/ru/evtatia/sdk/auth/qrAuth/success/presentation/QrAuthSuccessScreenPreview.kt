/*
 * Renders the success screen for the IDE preview, using a shared flow nothing emits to, no config
 * so the default subtitle appears, and a do-nothing back callback.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun QrAuthSuccessScreenPreview() {
    QrAuthSuccessScreen(
        notices = remember { MutableSharedFlow<Notice>() },
        config = null,
        onBack = remember { {} }
    )
}
