/*
 * Draws the screen shown after a password change: a top bar with a close icon, a notice host, and
 * a body chosen by the UI state. The caller supplies the state, a flow of notices and two
 * callbacks. Each emitted notice is shown through a notice service bound to one snackbar host
 * state, and the Scaffold's snackbar slot renders that same state. Only the Content state puts
 * anything in the body.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun PasswordFinishScreen(
    state: PasswordFinishUiState,
    notices: Flow<Notice>,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so the notice service and
    // NoticeHost always share the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice from the flow shows itself through the service, so it appears in the Scaffold's
    // snackbar slot.
    notices.observe { it.show(noticeService) }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack,
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // For Login the column stays empty, so only the top bar and background are drawn.
            when (state) {
                is PasswordFinishUiState.Content -> ContentState(
                    onActionClick = onActionClick,
                )
                is PasswordFinishUiState.Login -> {}
            }
        }
    }
}

@Composable
private fun ColumnScope.ContentState(
    onActionClick: () -> Unit
) {
    // weight(1f) gives the message all height left over after the button, which pushes the button
    // to the bottom edge.
    Column(
        modifier = Modifier.weight(1f),
    ) {
        EmptyStateLargeView(
            modifier = Modifier.fillMaxSize(),
            icon = painterResource(R.drawable.ic_apply_m),
            title = stringResource(R.string.auth_change_password_finish_title),
            description = stringResource(R.string.auth_change_password_finish_text)
        )
    }
    // The button is padded by spaceM on the start, end and bottom, but not the top, so it sits
    // directly under the weighted message area.
    val dimens = YooTheme.dimens
    PrimaryButtonView(
        modifier = Modifier
            .padding(
                start = dimens.spaceM,
                end = dimens.spaceM,
                bottom = dimens.spaceM
            ).fillMaxWidth(),
        text = stringResource(R.string.auth_change_password_finish_button),
        onClick = onActionClick
    )
}
