/*
 * Draws the OAuth failure screen: a full-size scaffold with an untitled top bar whose back arrow
 * calls onBack, a snackbar host for notices, and a large empty-state view whose button calls
 * onActionClick. Notices from the flow are shown through a notice service that is built on the
 * same snackbar state the host displays.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun OauthFailureScreen(
    state: OauthFailureUiState,
    notices: Flow<Notice>,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the same snackbar state survives recomposition. The notice service and
    // NoticeHost are both given this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice the flow emits is shown through the notice service rather than being written to
    // the snackbar state directly.
    notices.observe {
        it.show(noticeService)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarDefault(
                title = "",
                onNavigationClick = onBack,
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Only Content is matched here. It renders the empty-state view and takes no data
                // from the state.
                when (state) {
                    is OauthFailureUiState.Content -> ContentState(
                        onActionClick = onActionClick
                    )
                }
            }
        }
    )
}

@Composable
private fun ContentState(
    onActionClick: () -> Unit,
) {
    // The icon, title, subtitle and action text all come from fixed resources, so every failure
    // shows the same content. Only the action callback differs.
    EmptyStateLargeView(
        modifier = Modifier
            .padding(horizontal = YooTheme.dimens.spaceM)
            .fillMaxSize(),
        icon = painterResource(R.drawable.ic_close_m),
        title = stringResource(R.string.auth_oauth_failure_title),
        description = stringResource(R.string.auth_oauth_failure_subtitle),
        actionText = stringResource(R.string.auth_oauth_failure_action),
        onAction = onActionClick
    )
}
