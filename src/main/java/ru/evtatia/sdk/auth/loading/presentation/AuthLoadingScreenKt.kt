/*
 * Renders the auth loading screen from an AuthLoadingUiState: a scaffold whose top bar close icon
 * calls onBack, and a full-size box showing either a centred spinner or an error empty state.
 * Notices from the notices stream are shown through a NoticeService built on a SnackbarHostState
 * remembered here. The scaffold's NoticeHost gets that same pair, so the notices appear in it. For
 * errors, the social-account flag chooses between a titled view that ends the flow via onFinish
 * and an untitled view that retries via onReload.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel as E_2
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun AuthLoadingScreen(
    state: AuthLoadingUiState,
    notices: E_2<Notice>,
    onFinish: () -> Unit,
    onReload: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so recomposition keeps one host state, which both the notice service and the
    // NoticeHost below must share.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService: NoticeService = rememberNoticeService(snackbarHostState)
    // Every notice delivered through observe is shown with the remembered service, so it appears
    // in this screen's NoticeHost.
    notices.observe { notice -> notice.show(noticeService) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack,
            )
        },
        // Notices are shown through the screen's own host state, not the scaffold's one
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            // AuthLoadingUiState is sealed, so this when covers every case, and a new subtype
            // needs its own branch here.
            when (state) {
                is AuthLoadingUiState.Progress -> ProgressState()
                is AuthLoadingUiState.Error -> ErrorState(state, onFinish, onReload)
            }
        }
    }
}

@Composable
private fun BoxScope.ProgressState() {
    // The spinner is centred with BoxScope.align, which is why ProgressState is declared as a
    // BoxScope extension.
    CircularProgressIndicator(
        modifier = Modifier
            .padding(horizontal = YooTheme.dimens.spaceS)
            .size(YooTheme.dimens.space4XL)
            .align(Alignment.Center),
        color = YooTheme.colors.accent,
        strokeWidth = YooTheme.dimens.space2XS
    )
}

@Composable
private fun ErrorState(error: AuthLoadingUiState.Error, onFinish: () -> Unit, onReload: () -> Unit) {
    // For example, Error(text, true) shows the OAuth failure title and text and finishes through
    // onFinish, while Error(text, false) shows only the text with a try-again action wired to
    // onReload.
    if (error.isSocialAccountFailure) {
        EmptyStateLargeView(
            modifier = Modifier.fillMaxSize(),
            icon = painterResource(R.drawable.ic_close_m),
            title = stringResource(R.string.auth_oauth_failure_title),
            description = error.failure,
            actionText = stringResource(R.string.auth_oauth_failure_action),
            onAction = onFinish,
        )
    } else {
        EmptyStateLargeView(
            modifier = Modifier.fillMaxSize(),
            icon = painterResource(R.drawable.ic_close_m),
            description = error.failure,
            actionText = stringResource(R.string.auth_action_try_again),
            onAction = onReload,
        )
    }
}
