/*
 * Renders the email entry step of the auth flow in Compose: a top bar with a back action, a
 * scrollable title, hint and email field, and a primary action button below the scrolling area.
 * Title, hint and button text come from the remote config when isRemoteConfigEnabled is true,
 * otherwise from bundled string resources. Notices from the incoming flow are shown through a
 * notice service bound to the scaffold's snackbar host. The caller owns validation and progress
 * through EmailEnterUiState.Content and receives each edit and click through the callbacks.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun EmailEnterScreen(
    state: EmailEnterUiState.Content,
    notices: Flow<Notice>,
    config: Config,
    remoteConfig: RemoteConfig?,
    isRemoteConfigEnabled: Boolean,
    email: String? = null,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so the notice service and
    // NoticeHost below work with the same host.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val noticeService = rememberNoticeService(snackbarHostState)

    // Each notice emitted by the flow is passed to show with the notice service built on that
    // snackbar host.
    with(notices) {
        observe { notice: Notice ->
            notice.show(noticeService)
        }
    }

    // The field keeps its own text state, seeded once from email, with null becoming an empty
    // string; because remember has no key, a later change to the email argument does not reset the
    // field.
    val emailState = remember {
        mutableStateOf(email.orEmpty())
    }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopBarDefault(
                title = "",
                onNavigationClick = onBack,
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // weight(1f) gives this column the height left over after the button and lets it
                // scroll when taller, so the button stays at the bottom, and imePadding on the
                // scaffold keeps it above the keyboard.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    TitleBlock(config, remoteConfig, isRemoteConfigEnabled)

                    // Local state is updated before the caller is notified, so the field shows
                    // each edit at once; input is disabled while state.isProgress is true.
                    TextInputView(
                        text = emailState.value,
                        onTextChange = {
                            emailState.value = it
                            onEmailChanged(it)
                        },
                        modifier = Modifier.padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM,
                        ),
                        hint = stringResource(id = R.string.auth_email_enter_input_hint),
                        label = stringResource(id = R.string.auth_email_enter_input_label),
                        error = state.error,
                        enabled = !state.isProgress,
                    )
                }
                // The button is enabled only while state.emailIsValid holds, and its click is
                // passed straight to onActionClick.
                PrimaryButtonView(
                    text = if (isRemoteConfigEnabled) {
                        // When remote config is enabled but remoteConfig is null or lacks this
                        // text, the label is empty rather than falling back to the resource
                        // string.
                        remoteConfig?.emailEnterActionText.orEmpty()
                    } else {
                        stringResource(id = R.string.auth_email_enter_action_text)
                    },
                    modifier = Modifier
                        .padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceL,
                            end = YooTheme.dimens.spaceM,
                            bottom = YooTheme.dimens.spaceM,
                        )
                        .fillMaxWidth(),
                    isProgress = state.isProgress,
                    enabled = state.emailIsValid,
                    onClick = onActionClick
                )
            }
        }
    )
}

// region private helpers
@Composable
private fun TitleBlock(
    config: Config,
    remoteConfig: RemoteConfig?,
    isRemoteConfigEnabled: Boolean
) {
    val theme = YooTheme
    // This padding is shared by the title texts; the second text in each branch uses its own
    // padding with a larger top gap.
    val modifier = Modifier
        .padding(horizontal = theme.dimens.spaceM)
    // The same rule as the button applies: an enabled remote config with a null remoteConfig gives
    // empty title and subtitle, not resource strings.
    if (isRemoteConfigEnabled) {
        Text(
            text = remoteConfig?.emailEnterScreenTitle.orEmpty(),
            modifier = modifier,
            style = theme.typography.title1,
        )
        Text(
            text = remoteConfig?.emailEnterScreenSubtitle.orEmpty(),
            modifier = Modifier.padding(
                start = theme.dimens.spaceM,
                top = theme.dimens.spaceL,
                end = theme.dimens.spaceM,
            ),
            color = theme.colors.text.secondary,
            style = theme.typography.body,
        )
    } else {
        Text(
            text = stringResource(id = R.string.auth_email_enter_screen_title),
            modifier = modifier,
            style = theme.typography.title1,
        )
        // emailFillingReason is nullable, so null selects the generic reason text; the when has no
        // else branch, so it lists every reason explicitly.
        val hint = when (config.emailFillingReason) {
            Config.EmailFillingReason.UPGRADE_STATUS -> stringResource(id = R.string.auth_email_enter_info_upgrade_status_reason)
            Config.EmailFillingReason.STATEMENTS -> stringResource(id = R.string.auth_email_enter_info_statements_reason)
            null -> stringResource(id = R.string.auth_email_enter_info_other_reason)
        }
        Text(
            text = hint,
            modifier = Modifier.padding(
                start = theme.dimens.spaceM,
                top = theme.dimens.spaceL,
                end = theme.dimens.spaceM,
            ),
            color = theme.colors.text.secondary,
            style = theme.typography.body,
        )
    }
}
// endregion
