/*
 * Draws the QR authentication failure screen. It uses a scaffold with a close button in the top
 * bar, a snackbar area for notices, and a centred empty-state view whose title and description
 * depend on the failure. Notices from the channel are shown through a notice service built on the
 * same SnackbarHostState that NoticeHost displays. The retry button and close icon only call the
 * callbacks passed in. The only state the screen keeps is the remembered snackbar host.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.foundation.layout.Box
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
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeServiceProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun QrAuthFailureScreen(
    state: QrAuthFailureUiState.Content,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onRetryScan: () -> Unit
) {
    // This is remembered so queued or visible snackbars are not lost on recomposition.
    val hostState = remember { SnackbarHostState() }

    // The same hostState also goes to NoticeHost below, so notices shown through this service
    // appear in this scaffold's snackbar slot.
    val noticeService = NoticeServiceProvider.provide(hostState)
    // Each notice received is shown at once. Receiving it is also what lets the controller's send
    // call resume.
    notices.observe {
        it.show(noticeService = noticeService)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarDefault(
                title = "",
                navigationIcon = painterResource(id = AuthR.drawable.ic_close_m),
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(
                hostState = hostState,
                noticeService = noticeService
            )
        },
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The full-size Box centres the empty state in the padded content area.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                EmptyStateLargeView(
                    icon = painterResource(id = AuthR.drawable.ic_close_m),
                    title = state.failure.mapFailureTitle(),
                    description = state.failure.mapFailureSubtitle(),
                    actionText = stringResource(id = AuthR.string.auth_qr_failure_rescan),
                    onAction = onRetryScan
                )
            }
        }
    }
}

/**
 * The description falls into two groups. A null failure and a RulesViolationFailure both get the
 * refresh subtitle, and any other Failure gets the fail subtitle.
 */
@Composable
private fun Failure?.mapFailureSubtitle(): String {
    return when {
        this == null -> stringResource(id = AuthR.string.auth_qr_failure_subtitle_refresh)
        this is RulesViolationFailure -> stringResource(AuthR.string.auth_qr_failure_subtitle_refresh)
        else -> stringResource(id = AuthR.string.auth_qr_failure_subtitle_fail)
    }
}

/**
 * The title tells apart three cases: null gives the canceled title, RulesViolationFailure gives
 * the time-out title, and any other Failure gives the fail title. A RulesViolationFailure
 * therefore shows the time-out title with the refresh subtitle.
 */
@Composable
private fun Failure?.mapFailureTitle(): String {
    return when {
        this == null -> stringResource(id = AuthR.string.auth_qr_failure_title_canceled)
        this is RulesViolationFailure -> stringResource(AuthR.string.auth_qr_failure_title_time_out)
        else -> stringResource(id = AuthR.string.auth_qr_failure_title_fail)
    }
}
