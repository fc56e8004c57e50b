/*
 * Draws the terms step: a title, the terms as clickable HTML filling the free height, and an
 * accept button at the bottom that shows progress while the acceptance is sent. Notices from the
 * queue appear in the screen's snackbar host. Back and accept are handed to the caller's lambdas.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/** The service's terms (the product's own text, if its remote config gives one) and the button. */
@Composable
internal fun AcceptTermsScreen(
    content: AcceptTermsUiState.Content,
    noticeQueue: ReceiveChannel<Notice>,
    config: Config,
    onBack: () -> Unit,
    onAccept: () -> Unit,
) {
    // remember keeps one host state across recompositions, so every recomposition shows notices in
    // the same host.
    val hostState = remember { HostStateFactory.create() }
    val noticeService = NoticeServiceProvider.provide(hostState)
    // Each notice taken from the queue is shown through the service bound to that same host state.
    noticeQueue.observe { it.show(noticeService) }

    // systemBarsPadding keeps the content clear of the system bars. The top bar has an empty title
    // and only its navigation click, which calls onBack.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { TopBarDefault(title = "", onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme)
    ) { paddingValues ->
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            Text(
                text = stringResource(R.string.auth_accept_terms_title),
                modifier = Modifier.padding(YooTheme.dimens.spaceM),
                style = YooTheme.typography.title1,
            )
            // weight(1f) gives the text all the height the title and button leave, which pushes
            // the button to the bottom of the column.
            ClickableHtmlText(
                modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM).weight(1f),
                text = config.remoteConfig?.userAgreementTitle ?: stringResource(R.string.auth_accept_terms_text),
                style = YooTheme.typography.body.copy(color = ThemeTextStyleHelper.textColor(YooTheme)),
            )
            // isLoading is true only for the Progress state, as mapToUiState maps it.
            PrimaryButtonView(
                text = stringResource(R.string.auth_accept_terms_action),
                modifier = Modifier.padding(YooTheme.dimens.spaceM).fillMaxWidth(),
                isProgress = content.isLoading,
                onClick = onAccept,
            )
        }
    }
}
