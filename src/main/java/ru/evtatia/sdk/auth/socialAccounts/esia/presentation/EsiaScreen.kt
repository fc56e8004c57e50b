/*
 * Draws the ESIA waiting screen in a Scaffold, with a back button in the top bar and a snackbar
 * host for notices from the notices channel. Only the Waiting state has content: a large
 * empty-state view with a pending icon, a title, a description and an action that calls onRetry.
 * Any other state leaves the body blank under the top bar. The caller decides what back and retry
 * do.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/** Waiting for ESIA: its page is open elsewhere; the action opens it again. */
@Composable
internal fun EsiaScreen(
    state: EsiaUiState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // One remembered host state is shared by the notice service and NoticeHost, so it outlives
    // recomposition.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // Each notice received from the channel is shown through the service, which displays it in the
    // snackbar host.
    notices.observe { it.show(noticeService) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBarDefault(title = "", onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
    ) { paddings ->
        Column(modifier = Modifier.padding(paddings).fillMaxSize()) {
            // States are compared by equality, so any state other than Waiting draws nothing here.
            if (state == EsiaUiState.Waiting) {
                // The view fills the body, and its action button is the only control besides the
                // back button.
                EmptyStateLargeView(
                    icon = painterResource(R.drawable.ic_pending_m),
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.auth_social_account_esia),
                    description = stringResource(R.string.auth_bindind_social_account_waiting_subtitle),
                    actionText = stringResource(R.string.auth_bindind_social_account_waiting_action),
                    onAction = onRetry,
                )
            }
        }
    }
}
