/*
 * Renders the access-confirmation screen shown after authentication finishes, choosing one of
 * three bodies from the AuthFinishingSuccessUiState it is given: the application's title and
 * requested scopes with allow and deny buttons, a centred spinner, or an error with a retry
 * action. The screen holds no state of its own apart from the snackbar host and notice service.
 * User actions leave only through the callbacks passed in. Notices arriving on the flow are shown
 * through the same snackbar host that the Scaffold displays.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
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
internal fun AuthFinishingSuccessScreen(
    state: AuthFinishingSuccessUiState,
    notices: Flow<Notice>,
    onReject: () -> Unit,
    onAccess: () -> Unit,
    onReloadAccount: () -> Unit,
    onReloadAcquire: () -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the host survives recomposition; the same instance feeds both the notice
    // service and NoticeHost below, which is what makes shown notices appear in this Scaffold.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)

    // Each notice emitted on the flow is shown through noticeService, so it surfaces as a snackbar
    // in this screen's host.
    notices.observe { notice -> notice.show(noticeService) }

    Scaffold(
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            TopBarDefault(
                "",
                navigationIcon = if (state !is AuthFinishingSuccessUiState.Content) {
                    // The close icon appears only in the Progress and Error states; in Content no
                    // navigation icon is drawn.
                    painterResource(R.drawable.ic_close_m)
                } else {
                    null
                },
                onNavigationClick = onBack
            )
        },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default
    ) {
        // padding(it) applies the Scaffold's inner padding so the body does not sit under the top
        // bar.
        Box(
            Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            // Each state subtype maps to exactly one body; the Error branch passes both reload
            // callbacks and lets ErrorState pick one.
            when (state) {
                is AuthFinishingSuccessUiState.Content -> ContentState(state, onReject, onAccess)
                is AuthFinishingSuccessUiState.Progress -> ProgressState()
                is AuthFinishingSuccessUiState.Error -> ErrorState(state, onReloadAccount, onReloadAcquire)
            }
        }
    }
}

@Composable
private fun ContentState(
    state: AuthFinishingSuccessUiState.Content,
    onReject: () -> Unit,
    onAccess: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the text column all remaining height, which pushes the two buttons to
        // the bottom of the screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM),
                style = YooTheme.typography.title1,
                text = stringResource(id = R.string.auth_allow_access_title)
            )
            val padding = YooTheme.dimens.spaceM
            // The subtitle is the formatted string with the application title, followed by every
            // title of every scope, each on its own line; for example, scopes with titles ["x",
            // "y"] and ["z"] append "— x\n— y\n— z\n". With no scopes, only the formatted subtitle
            // remains.
            Text(
                modifier = Modifier.padding(start = padding, top = padding, end = padding),
                style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                text = stringResource(
                    id = R.string.auth_allow_access_subtitle,
                    state.applicationInfo.title
                ) + state.applicationInfo.scopes
                    .flatMap { it.titles }
                    .joinToString(separator = "") { scopesString ->
                        "— $scopesString\n"
                    }
            )
        }
        // Allow comes first and deny below it; the bottom padding on each keeps the stacked
        // buttons apart and off the screen edge.
        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = stringResource(id = R.string.auth_allow_access_positive_action),
            onClick = onAccess
        )
        SecondaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = stringResource(id = R.string.auth_allow_access_negative_action),
            onClick = onReject
        )
    }
}

@Composable
private fun ErrorState(
    error: AuthFinishingSuccessUiState.Error,
    onReloadAccount: () -> Unit,
    onReloadAcquire: () -> Unit
) {
    // The error's failure text becomes the title, and retry is routed by subtype: account errors
    // call onReloadAccount and acquire errors call onReloadAcquire.
    EmptyStateLargeView(
        modifier = Modifier
            .fillMaxSize(),
        icon = painterResource(R.drawable.ic_close_m),
        title = error.failure,
        actionText = stringResource(id = R.string.auth_action_try_again),
        onAction = when (error) {
            is AuthFinishingSuccessUiState.Error.ErrorAccount -> onReloadAccount
            is AuthFinishingSuccessUiState.Error.ErrorAcquire -> onReloadAcquire
        }
    )
}

/**
 * Declared on BoxScope so the indicator can use align(Alignment.Center) inside the parent Box.
 */
@Composable
private fun BoxScope.ProgressState() {
    // Sized by theme dimensions: the height is space4XL and the stroke is space2XS, with
    // horizontal spaceS padding.
    CircularProgressIndicator(
        modifier = Modifier
            .padding(horizontal = YooTheme.dimens.spaceS)
            .height(YooTheme.dimens.space4XL)
            .align(Alignment.Center),
        color = YooTheme.colors.theme.tint,
        strokeWidth = YooTheme.dimens.space2XS
    )
}
