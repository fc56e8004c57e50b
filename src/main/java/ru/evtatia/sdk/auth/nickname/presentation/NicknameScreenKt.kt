/*
 * Renders the nickname entry screen: a scaffold with a top bar and a notice snackbar host wraps a
 * scrollable title and single-line input, with a submit button below them. The caller owns the
 * state, so each accepted edit goes out through onNicknameChanged, and a new
 * NicknameUiState.Content has to come back in before the button reacts.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Inclusive upper bound on accepted text: a 100-character nickname is kept, and a 101-character
 * one is dropped.
 */
private const val NICKNAME_MAX_LENGTH = 100

@Composable
private fun ContentState(
    content: NicknameUiState.Content,
    title: String,
    onNicknameChanged: (String) -> Unit,
    onActionClick: () -> Unit
) {
    // The field's text is seeded from content.nickname only on first composition. Because remember
    // has no key, later changes to content.nickname do not overwrite what the field shows.
    var nickname by remember { mutableStateOf(content.nickname) }

    Column(modifier = Modifier.fillMaxSize()) {
        // The weighted column takes all the height the button leaves free and scrolls on its own,
        // so the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = YooTheme.dimens.spaceM)
                    .testTag("NicknameScreenTestTags.titleText"),
                style = YooTheme.typography.title1
            )
            TextInputView(
                text = nickname,
                onTextChange = {
                    // Input longer than the allowed length is ignored
                    if (it.length <= NICKNAME_MAX_LENGTH) {
                        // Local state and the callback change together, so a rejected edit leaves
                        // both the field and the caller at the previous text.
                        nickname = it
                        onNicknameChanged(it)
                    }
                },
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.space2XL,
                        end = YooTheme.dimens.spaceM
                    )
                    .testTag("NicknameScreenTestTags.nicknameInput"),
                enabled = !content.isProgress,
                label = stringResource(R.string.auth_nickname_input_label),
                singleLine = true
            )
        }
        // Enabled follows the caller's content, not the local text. It turns on only after
        // onNicknameChanged yields a state with a non-empty nickname. While isProgress is true,
        // the input is disabled and the button shows progress.
        PrimaryButtonView(
            text = stringResource(R.string.auth_nickname_action_text),
            enabled = content.nickname.isNotEmpty(),
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceL,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
                .fillMaxWidth()
                .testTag("NicknameScreenTestTags.submitButton"),
            isProgress = content.isProgress,
            onClick = onActionClick
        )
    }
}

@Composable
fun NicknameScreen(
    state: NicknameUiState.Content,
    notices: Flow<Notice>,
    title: String,
    onNicknameChanged: (String) -> Unit,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the same host state and notice service survive recomposition. Each Notice
    // emitted on notices is shown through that service in the NoticeHost below.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    notices.observe { it.show(noticeService) }

    // imePadding lifts the layout above the soft keyboard. The top bar has an empty title, and
    // both its navigation icon and decline action call onBack.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopBarDefault(
                title = "",
                onNavigationClick = onBack,
                actions = { DeclineTopBarContent(onDeclineClick = onBack) }
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            ContentState(state, title, onNicknameChanged, onActionClick)
        }
    }
}
