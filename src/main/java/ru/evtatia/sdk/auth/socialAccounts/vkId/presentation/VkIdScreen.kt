/*
 * Renders the VK ID screen as a scaffold with a back-only top bar, a notice host fed from a
 * channel, and a body chosen by the UI state, which so far is only a centred progress spinner.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Full-size box so the spinner sits in the middle of the content area.
 */
@Composable
private fun ProgressState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier,
            color = YooTheme.colors.theme.tint,
        )
    }
}

@Composable
fun VkIdScreen(
    state: VkIdUiState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
) {
    // The remembered snackbar host is shared by the notice service and NoticeHost, so notices read
    // from the channel appear in this scaffold's snackbar slot.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // Each notice received from the channel is shown through the service; with a default Channel,
    // the controller's send waits until this collector takes the notice.
    notices.observe {
        it.show(noticeService)
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                onNavigationClick = onBack,
            )
        },
        snackbarHost = {
            NoticeHost(
                hostState = hostState,
                noticeService = noticeService,
            )
        },
        backgroundColor = YooTheme.colors.background.default,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // The when is exhaustive over VkIdUiState, so adding a state forces a new branch here.
            when (state) {
                is VkIdUiState.Progress -> ProgressState()
            }
        }
    }
}
