/*
 * Renders the help screen inside a Scaffold with a close-icon top bar, a scrollable column and a
 * notice host. Content appears only for the Content state. The notices channel is passed to
 * observe, whose lambda shows each notice through a notice service. That service and NoticeHost
 * both work on the same SnackbarHostState. The top bar's elevation follows the scroll position of
 * the column, and the back and help actions are plain callbacks supplied by the caller.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel as E
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun ConfirmationHelpScreen(
    state: ConfirmationHelpUiState,
    notices: E<Notice>,
    onHelpClick: () -> Unit,
    onBack: () -> Unit
) {
    val snackbarHostState = remember {
        // shared by the notice service and the notice host
        SnackbarHostState()
    }
    // Built on the remembered host state, so the service and NoticeHost stay bound to one instance
    // across recompositions.
    val noticeService = rememberNoticeService(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel; scroll values 0, 1, 40 give false, true, true, so the top bar updates once.
    val isScrolled by remember {
        derivedStateOf { scrollState.value > 0 }
    }

    // Each received notice is shown through the same service the snackbar host renders from.
    observe(notices) {
        notice -> notice.show(noticeService)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = null, navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack,
                withElevation = isScrolled,
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme),
        content = { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top
            ) {
                // In the Init state the column stays empty and only the top bar is drawn.
                if (state is ConfirmationHelpUiState.Content) {
                    ContentState(
                        content = state,
                        onHelpClick = onHelpClick
                    )
                }
            }
        }
    )
}

/**
 * Title and description share a column with horizontal spaceM padding, while the button sits
 * outside it.
 */
@Composable
private fun ContentState(
    content: ConfirmationHelpUiState.Content,
    onHelpClick: () -> Unit
) {
    // Title
    // Description
    Column(
        modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM)
    ) {
        TitleText(content.title)
        DescriptionText(content.description)
    }
    // Help button
    if (content.isActionVisible) {
        // Drawn only when isActionVisible is true; it applies its own spaceM padding on all sides
        // because it is outside the padded column.
        HelpButton(onHelpClick)
    }
}

@Composable
private fun DescriptionText(text: String) {
    // The test tag is a literal string that UI tests use to locate this node.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = YooTheme.dimens.spaceM)
            .testTag("HelpScreenTestTags.descriptionText"),
        text = text,
        color = ThemeTextStyleHelper.descriptionColor(YooTheme),
        style = YooTheme.typography.body
    )
}

@Composable
private fun TitleText(text: String) {
    // The title color comes from ConfirmationHelpFormatter, whereas the description color comes
    // from ThemeTextStyleHelper.
    Text(
        text = text,
        color = ConfirmationHelpFormatter.titleColor(YooTheme),
        style = YooTheme.typography.title1,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("HelpScreenTestTags.titleText")
    )
}

@Composable
private fun HelpButton(onClick: () -> Unit) {
    // The label is a fixed string resource rather than a value from the state, and the button is
    // always enabled, so each click reaches onClick.
    PrimaryButtonView(
        text = stringResource(R.string.auth_phone_confirmation_help_action),
        modifier = Modifier
            .fillMaxWidth()
            .padding(YooTheme.dimens.spaceM)
            .testTag("HelpScreenTestTags.supportButton"),
        enabled = true,
        onClick = onClick,
    )
}
