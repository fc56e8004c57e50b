/*
 * Renders the login entry screen as a scaffold with a top bar, a snackbar host for notices and a
 * body chosen by the UI state. Notices from the incoming flow are shown through a notice service
 * built on the same SnackbarHostState that the scaffold's NoticeHost displays, so both must share
 * that one instance. In the Content state, a single-line field with an email keyboard keeps its
 * own text, which is seeded from the state, and forwards each edit to onLoginChanged. The action
 * button below the field is enabled from the state's login and shows progress from isProgress. The
 * Init state draws an empty body.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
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

@Composable
internal fun LoginEnterScreen(
    state: LoginEnterUiState,
    notices: Flow<Notice>,
    onBack: () -> Unit,
    onLoginChanged: (String) -> Unit,
    onActionClick: () -> Unit,
) {
    // Remembered so the same host state survives recomposition; the notice service and NoticeHost
    // must both use this instance.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice emitted on the flow is shown through noticeService.
    notices.observe { notice ->
        notice.show(noticeService)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarDefault(
                title = stringResource(R.string.auth_login_enter_screen_title),
                onNavigationClick = onBack
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Init draws nothing under the top bar; only Content draws the form.
            when (state) {
                is LoginEnterUiState.Init -> Unit

                is LoginEnterUiState.Content -> ContentState(state, onLoginChanged, onActionClick)
            }
        }
    }
}

@Composable
private fun ColumnScope.ContentState(
    content: LoginEnterUiState.Content,
    onLoginChanged: (String) -> Unit,
    onActionClick: () -> Unit,
) {
    // The field text is seeded from content.login on first composition. Because remember has no
    // key, later content.login values do not reset it.
    var login by remember {
        mutableStateOf(content.login)
    }

    // Scrollable input area takes the remaining height above the action button
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState()),
    ) {
        // Each edit updates the local text first, so the field shows typing immediately, and then
        // reports it to onLoginChanged.
        TextInputView(
            text = login,
            onTextChange = {
                login = it
                onLoginChanged(it)
            },
            modifier = Modifier.padding(start = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM),
            label = stringResource(R.string.auth_login_enter_input_label),
            enabled = !content.isProgress,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
    }
    // Enabled reads content.login, not the local text. For example, typing "a" turns the button on
    // only once a Content with login "a" comes back from onLoginChanged. While isProgress is true,
    // the field is disabled but the button stays enabled if the login is non-empty.
    PrimaryButtonView(
        text = stringResource(R.string.auth_login_enter_action_text),
        modifier = Modifier
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceL,
                end = YooTheme.dimens.spaceM,
                bottom = YooTheme.dimens.spaceM,
            )
            .fillMaxWidth(),
        isProgress = content.isProgress,
        enabled = content.login.isNotEmpty(),
        onClick = onActionClick,
    )
}
