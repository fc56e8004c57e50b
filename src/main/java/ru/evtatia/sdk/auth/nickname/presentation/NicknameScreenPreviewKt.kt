/*
 * Shows the nickname screen in the IDE preview with an idle state holding a sample name, so the
 * input is editable and the button is enabled. The remembered notice flow never emits, and every
 * callback does nothing.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun NicknameScreenPreview() {
    val notices = remember { MutableSharedFlow<Notice>() }
    NicknameScreen(
        state = NicknameUiState.Content(
            isProgress = false,
            nickname = "John"
        ),
        notices = notices,
        title = stringResource(R.string.auth_nickname_title_change_name),
        onNicknameChanged = {},
        onActionClick = {},
        onBack = {}
    )
}
