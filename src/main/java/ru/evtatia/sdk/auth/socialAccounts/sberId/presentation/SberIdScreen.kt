/*
 * Renders the Sber ID binding screen as a full-size scaffold with a back-only top bar, a notice
 * host and a body chosen by the UI state. Notices from the flow are shown through a notice service
 * built on one remembered snackbar host state, and the scaffold's snackbar slot gets that same
 * state. Only the Waiting state draws content, and its action button calls onRetry.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun SberIdScreen(
    state: SberIdUiState,
    notices: Flow<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Remembered so that every recomposition reuses one host state, which the service below and
    // NoticeHost both depend on.
    val noticeService: SnackbarHostState = remember { SnackbarHostState() }
    val service: NoticeService = rememberNoticeService(noticeService)
    // Each notice emitted on the flow is shown through the service tied to the host state above.
    notices.observe { notice ->
        notice.show(service)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarDefault(
                title = "",
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(noticeService, service)
        },
        backgroundColor = YooTheme.colors.background.default,
        content = { paddings ->
            Column(
                modifier = Modifier.padding(paddings).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only Waiting draws content. Empty, and any other state, leaves the column blank.
                when (state) {
                    SberIdUiState.Waiting -> WaitingState(onRetry)
                    else -> Unit
                }
            }
        }
    )
}

@Composable
private fun WaitingState(onRetry: () -> Unit) {
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        actionText = stringResource(id = R.string.auth_bindind_social_account_waiting_action),
        title = stringResource(id = R.string.auth_bindind_sber_id_waiting_title),
        description = stringResource(id = R.string.auth_bindind_social_account_waiting_subtitle),
        icon = painterResource(id = R.drawable.ic_pending_m),
        onAction = onRetry
    )
}
