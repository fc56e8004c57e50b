/*
 * Previews the login screen in Content state with a filled login and no progress, using an empty
 * shared flow for notices and no-op callbacks.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
private fun LoginEnterScreenPreview() {

    val notices = remember {
        MutableSharedFlow<Notice>()
    }

    LoginEnterScreen(
        state = LoginEnterUiState.Content(isProgress = false, login = "70000000000"),
        notices = notices,
        onBack = {},
        onLoginChanged = {},
        onActionClick = {},
    )
}
