/*
 * Shows a consent screen: the user's avatar and name, the requesting application's title with its
 * scope titles, and allow and deny buttons. The caller supplies an AuxTokenIssueUiState, and the
 * screen draws one body for it: content, a progress spinner, or an error with a retry action. All
 * user actions go back to the caller through the callbacks. Notices from the flow are shown in a
 * snackbar host inside the Scaffold.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe
import kotlinx.coroutines.flow.Flow

@Composable
fun AuxTokenIssueScreen(
    state: AuxTokenIssueUiState,
    notices: Flow<Notice>,
    onBack: () -> Unit,
    onAccess: () -> Unit,
    onDeny: () -> Unit,
    onRetry: () -> Unit
) {
    // The host state is remembered so it survives recomposition. The same instance goes to the
    // notice service and to NoticeHost, so notices shown through the service appear in that host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService: NoticeService = rememberNoticeService(snackbarHostState)
    // Each Notice emitted by the flow is shown through noticeService.
    notices.observe { message -> message.show(noticeService) }
    // The top bar has an empty title and a close icon wired to onBack, so back stays available in
    // every state, including progress and error.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(title = "",
                navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack)
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // One body is drawn per state. Content gets the allow and deny callbacks and Error
                // gets onRetry. Progress gets no callbacks, so while it is shown the close icon is
                // the only action.
                when (state) {
                    is AuxTokenIssueUiState.Content -> ContentState(
                        content = state,
                        onAccess = onAccess,
                        onDeny = onDeny,
                    )
                    is AuxTokenIssueUiState.Progress -> ProgressState()
                    is AuxTokenIssueUiState.Error -> ErrorState(state, onRetry)
                }
            }
        }
    )
}

/**
 * The ColumnScope receiver is needed for Modifier.weight in the inner Column. The function is only
 * callable from inside a Column, as the screen's content lambda does.
 */
@Composable
private fun ColumnScope.ContentState(
    content: AuxTokenIssueUiState.Content,
    onAccess: () -> Unit,
    onDeny: () -> Unit
) {
    // weight(1f) gives the info block all height left over after the two buttons, which pushes the
    // buttons to the bottom of the screen.
    Column(modifier = Modifier.weight(1f)) {
        TitleText()
        UserAccountInfo(content.account)
        SubtitleText(content.applicationInfo)
    }
    val padding = YooTheme.dimens.spaceM
    // Both buttons share the same side and bottom padding, so they stack with a gap of one spaceM
    // between them.
    PrimaryButtonView(
        stringResource(R.string.auth_allow_access_positive_action),
        Modifier
            .padding(start = padding, end = padding, bottom = padding)
            .fillMaxWidth(),
        isProgress = content.isIssuingToken,
        onClick = onAccess,
    )
    // Deny is disabled while a token is being issued. The same flag goes to the primary button as
    // its progress flag.
    SecondaryButtonView(
        stringResource(R.string.auth_allow_access_negative_action),
        Modifier
            .padding(start = padding, end = padding, bottom = padding)
            .fillMaxWidth(),
        enabled = !content.isIssuingToken,
        onClick = onDeny,
    )
}

@Composable
private fun TitleText() {
    val padding = YooTheme.dimens.spaceM
    Text(
        text = stringResource(R.string.auth_allow_access_title),
        modifier = Modifier.padding(start = padding, top = padding, end = padding),
        style = YooTheme.typography.title1,
    )
}

@Composable
private fun UserAccountInfo(account: UserAccount) {
    val padding = YooTheme.dimens.spaceM
    val paddingXL = YooTheme.dimens.space2XL
    val size = YooTheme.dimens.avatarDefaultSize
    // The URL is only loaded by AsyncImage. The placeholder drawable shows while loading and also
    // when loading fails.
    val avatar = account.avatar.url

    Row(
        modifier = Modifier.padding(start = padding, top = paddingXL, end = padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is clipped to a circle at avatarDefaultSize and cropped, so non-square avatars
        // fill the circle.
        AsyncImage(
            model = avatar,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(size),
            placeholder = painterResource(R.drawable.auth_ic_avatar_placeholder),
            error = painterResource(R.drawable.auth_ic_avatar_placeholder),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // A null display title shows as empty text next to the avatar instead of failing.
        Text(
            text = account.displayName.title.orEmpty(),
            modifier = Modifier.padding(start = padding, end = padding),
            style = YooTheme.typography.body,
        )
    }
}

@Composable
private fun SubtitleText(info: ApplicationInfo) {
    val padding = YooTheme.dimens.spaceM
    val paddingL = YooTheme.dimens.spaceL
    // Every scope title is listed on its own line after the subtitle
    val subtitle = stringResource(R.string.auth_allow_access_subtitle, info.title) +
            info.scopes.flatMap { it.titles }.joinToString("") { "\u2014 $it\n" }
    // For example, with scopes whose titles are [a, b] and [c], the subtitle text is followed by
    // "— a\n— b\n— c\n", ending with a trailing newline. With no scopes, only the formatted
    // subtitle remains. Titles keep scope order, then title order within each scope.
    Text(
        text = subtitle,
        modifier = Modifier.padding(start = padding, top = paddingL, end = padding),
        style = YooTheme.typography.body.copy(color = YooTheme.colors.text.secondary),
    )
}

@Composable
private fun ErrorState(
    error: AuxTokenIssueUiState.Error,
    onRetry: () -> Unit
) {
    val padding = YooTheme.dimens.spaceM
    // error.failure is used directly as the title text. The close icon is reused as the error
    // icon, and the action button calls onRetry.
    EmptyStateLargeView(
        modifier = Modifier
            .padding(horizontal = padding)
            .fillMaxSize(),
        icon = painterResource(R.drawable.ic_close_m),
        title = error.failure,
        actionText = stringResource(R.string.auth_action_try_again),
        onAction = onRetry
    )
}

@Composable
private fun ProgressState() {
    // The Box fills the content area so the spinner sits centred on the screen below the top bar.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = YooTheme.colors.accent)
    }
}
