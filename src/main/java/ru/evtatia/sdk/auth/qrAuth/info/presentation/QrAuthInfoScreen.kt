/*
 * Renders the QR login confirmation screen: a scaffold with a close-icon top bar and a snackbar
 * host, whose body switches on QrAuthInfoUiState to show a spinner, the request details with
 * accept and deny buttons, or one of two error views. Notices arrive as a Flow and are shown
 * through a notice service bound to the same SnackbarHostState that NoticeHost displays, so both
 * must share that one remembered instance. Apart from that host state the screen keeps nothing:
 * every user action goes up through the callbacks, and each error view's retry reuses either the
 * load or the accept callback.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.compose.ProgressIndicator
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
public fun QrAuthInfoScreen(
    state: QrAuthInfoUiState,
    notices: Flow<Notice>,
    config: QrAuthConfig?,
    onBack: () -> Unit,
    onAcceptClick: () -> Unit,
    onDenyClick: () -> Unit,
    onLoadInfoClick: () -> Unit,
) {
    // remember keeps one host state across recompositions; a fresh instance each time would drop a
    // snackbar on screen and split the notice service from the host it feeds.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice emitted by the flow is handed to the service, which shows it in the NoticeHost
    // placed in the scaffold below.
    observe(notices) { notice ->
        notice.show(noticeService)
    }

    // systemBarsPadding keeps the whole scaffold off the status and navigation bars, while the
    // paddingValues passed to the body keep the content clear of the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Only the branch for the current state is composed, so a new state replaces the whole
            // body in place of layering over the old one.
            when (state) {
                is QrAuthInfoUiState.Progress -> {
                    ProgressState()
                }

                is QrAuthInfoUiState.Content -> {
                    ContentState(
                        content = state,
                        config = config,
                        onAcceptClick = onAcceptClick,
                        onDenyClick = onDenyClick
                    )
                }

                is QrAuthInfoUiState.ErrorInfo -> {
                    ErrorInfoState(
                        info = state,
                        onTryAgainClick = onLoadInfoClick
                    )
                }

                is QrAuthInfoUiState.ErrorAccept -> {
                    // A failed accept retries through onAcceptClick again, not through the info
                    // reload used by the ErrorInfo branch.
                    ErrorAcceptState(
                        accept = state,
                        onTryAgainClick = onAcceptClick
                    )
                }
            }
        }
    }
}

@Composable
private fun ProgressState() {
    ProgressIndicator(enabled = true)
}

/**
 * The ColumnScope receiver is what allows Modifier.weight below: the Box takes all height left
 * over by the two buttons, so the buttons sit at the bottom and the logo and texts are centered in
 * the rest.
 */
@Composable
private fun ColumnScope.ContentState(
    content: QrAuthInfoUiState.Content,
    config: QrAuthConfig?,
    onAcceptClick: () -> Unit,
    onDenyClick: () -> Unit,
) {
    val theme = YooTheme
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier) {
            // Logo and title fall back to the SDK defaults when config is null or its field is
            // null; with config null, for example, ic_yoo_logo_round and auth_qr_info_title are
            // used. A null contentDescription marks the logo as decorative.
            Image(
                painter = painterResource(config?.authQrInfoLogo ?: R.drawable.ic_yoo_logo_round),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = theme.dimens.space2XL)
                    .size(theme.dimens.iconViewLargeSize)
            )
            Text(
                text = config?.authQrInfoTitle
                    ?: stringResource(R.string.auth_qr_info_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = theme.dimens.space4XL, top = theme.dimens.spaceM, end = theme.dimens.space4XL),
                textAlign = TextAlign.Center,
                style = theme.typography.title3
            )
            // content.info is inserted into the subtitle format string, and the test tag lets UI
            // tests locate this text.
            Text(
                text = stringResource(R.string.auth_qr_info_subtitle, content.info),
                modifier = Modifier
                    .testTag("QrAuthInfoScreenTestTags.deviceInfo")
                    .align(Alignment.CenterHorizontally)
                    .padding(start = theme.dimens.spaceXL, top = theme.dimens.spaceM, end = theme.dimens.spaceXL),
                textAlign = TextAlign.Center,
                style = theme.typography.body.copy(
                    color = theme.colors.text.secondary
                )
            )
        }
    }
    // Both buttons carry the same spaceM bottom padding, which spaces them apart and keeps the
    // lower one off the screen edge.
    PrimaryButtonView(
        text = stringResource(R.string.auth_qr_info_accept),
        modifier = Modifier
            .padding(
                start = theme.dimens.spaceM,
                end = theme.dimens.spaceM,
                bottom = theme.dimens.spaceM
            )
            .fillMaxWidth(),
        onClick = onAcceptClick
    )
    SecondaryButtonView(
        text = stringResource(R.string.auth_qr_info_deny),
        modifier = Modifier
            .padding(
                start = theme.dimens.spaceM,
                end = theme.dimens.spaceM,
                bottom = theme.dimens.spaceM
            )
            .fillMaxWidth(),
        onClick = onDenyClick
    )
}

/**
 * Shows the failure text from a failed info load, with a retry button that the caller wires to
 * onLoadInfoClick.
 */
@Composable
private fun ErrorInfoState(
    info: QrAuthInfoUiState.ErrorInfo,
    onTryAgainClick: () -> Unit,
) {
    // fillMaxSize centers the empty-state view within the whole scaffold body.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        EmptyStateLargeView(
            icon = painterResource(R.drawable.ic_close_m),
            title = stringResource(id = R.string.auth_qr_failure_title_fail),
            description = info.failure,
            actionText = stringResource(R.string.auth_action_try_again),
            onAction = onTryAgainClick
        )
    }
}

/**
 * Uses the same layout as ErrorInfoState and differs only in the state it reads and in which
 * callback the caller passes for retry.
 */
@Composable
private fun ErrorAcceptState(
    accept: QrAuthInfoUiState.ErrorAccept,
    onTryAgainClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        EmptyStateLargeView(
            icon = painterResource(R.drawable.ic_close_m),
            title = stringResource(id = R.string.auth_qr_failure_title_fail),
            description = accept.failure,
            actionText = stringResource(R.string.auth_action_try_again),
            onAction = onTryAgainClick
        )
    }
}
