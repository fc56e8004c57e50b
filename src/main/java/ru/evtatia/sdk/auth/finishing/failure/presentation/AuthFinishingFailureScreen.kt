/*
 * Draws the screen shown when finishing authorization fails. It has a top bar whose close icon
 * calls onBack, a snackbar host for notices and, in the Content state, a title, the failure text
 * and buttons. Notices from the flow are shown through a notice service built on the same
 * SnackbarHostState that the Scaffold's NoticeHost gets, so both must keep that one instance. In
 * the Init state only the top bar is drawn. ContentState puts the texts in a weighted column,
 * which pushes the buttons to the bottom.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeServiceProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun AuthFinishingFailureScreen(
    state: AuthFinishingFailureUiState,
    notices: Flow<Notice>,
    onSupportClick: () -> Unit,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. A fresh one on each pass would
    // split the notice service from the host and drop any snackbar already queued.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = NoticeServiceProvider.rememberNoticeService(snackbarHostState)

    // The callback passes each received notice to show with the notice service, which shows it
    // through the shared snackbar host.
    observe(notices) { notice ->
        notice.show(noticeService)
    }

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
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme)
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // The when is exhaustive over the sealed interface, so any new state type needs its
            // own branch here.
            when (state) {
                is AuthFinishingFailureUiState.Content -> ContentState(
                    content = state,
                    onSupportClick = onSupportClick,
                    onActionClick = onActionClick,
                )

                // Init draws an empty body, but the top bar's close action still works.
                AuthFinishingFailureUiState.Init -> Unit
            }
        }
    }
}

@Composable
private fun ContentState(
    content: AuthFinishingFailureUiState.Content,
    onSupportClick: () -> Unit,
    onActionClick: () -> Unit
) {
    val spaceM = YooTheme.dimens.spaceM
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this inner column all the height the buttons leave free, which keeps
        // the buttons at the bottom of the screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.auth_finishing_failure_title),
                style = YooTheme.typography.title1,
                modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM)
            )

            Text(
                text = content.failure,
                style = YooTheme.typography.body.copy(color = ThemeTextStyleHelper.textColor(YooTheme)),
                modifier = Modifier.padding(
                    start = spaceM,
                    end = spaceM,
                    top = spaceM,
                )
            )
        }

        // With showSupportButton false, only the primary button is shown.
        if (content.showSupportButton) {
            // This button has no bottom padding. The gap under it comes from the primary button's
            // top padding, so the space between the two buttons is spaceM.
            SecondaryButtonView(
                text = stringResource(R.string.auth_finishing_failure_support_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spaceM, top = spaceM, end = spaceM),
                onClick = onSupportClick,
            )
        }

        // padding(spaceM) on all sides also puts spaceM between this button and the screen's
        // bottom edge.
        PrimaryButtonView(
            text = stringResource(R.string.auth_finishing_failure_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceM),
            onClick = onActionClick,
        )
    }
}
