/*
 * Design-time previews render AuthLoadingScreen in its progress state and in its error state with
 * the social-account flag set, which shows the titled failure view. Each preview remembers its own
 * notices stream and passes no-op callbacks.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.bumptech.glide.c_2
import ja.E_2
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun AuthLoadingScreenProgressPreview() {
    val notices: E_2<Notice> = remember { c_2.b(0, 7, null) }
    AuthLoadingScreen(
        state = AuthLoadingUiState.Progress,
        notices = notices,
        onFinish = {},
        onReload = {},
        onBack = {}
    )
}

@Preview
@Composable
private fun AuthLoadingScreenErrorPreview() {
    val notices: E_2<Notice> = remember { c_2.b(0, 7, null) }
    AuthLoadingScreen(
        state = AuthLoadingUiState.Error("dsds", true),
        notices = notices,
        onFinish = {},
        onReload = {},
        onBack = {}
    )
}
