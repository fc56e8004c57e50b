/*
 * Previews of the screen in each UI state, wrapped in the theme with the given palette. Each
 * preview passes a shared flow that nothing emits to, so no notices appear, and no-op callbacks.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.ui.compose.getWebbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
private fun PasswordFinishScreenContentPreview() {
    // remember keeps the same flow instance across recompositions, so the screen keeps observing
    // one flow.
    val notices = remember { MutableSharedFlow<Notice>() }
    YooTheme(
        palette = getWebbankirPalette()
    ) {
        PasswordFinishScreen(
            state = PasswordFinishUiState.Content,
            notices = notices,
            onBack = {},
            onActionClick = {}
        )
    }
}

@Composable
private fun PasswordFinishScreenLoginPreview() {
    // The Login preview shows only the top bar, since that state has no body.
    val notices = remember { MutableSharedFlow<Notice>() }
    YooTheme(
        palette = getWebbankirPalette()
    ) {
        PasswordFinishScreen(
            state = PasswordFinishUiState.Login,
            notices = notices,
            onBack = {},
            onActionClick = {}
        )
    }
}
