/*
 * Renders the email confirmation step as a Compose screen that reads an EmailConfirmUiState and
 * reports user actions through callbacks supplied by the caller, holding almost no state of its
 * own. EmailConfirmScreen wraps everything in a Scaffold with a top bar and a notice host, and
 * forwards each item from the notices flow to a notice service bound to a shared
 * SnackbarHostState. It draws form content only once the state is Content. ContentState picks
 * which blocks appear from productType, processType and isEmailChanged: WEBBANKIR outside password
 * recovery gets the email summary and offers switch, while other products changing email get a
 * forgot link. A progress indicator is layered over the form while isProgress is true.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmUiState.Content
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmUiState.Init
import ru.evtatia.sdk.auth.ui.compose.ProgressIndicator
import ru.evtatia.sdk.auth.ui.compose.ResendTimerButton
import ru.evtatia.sdk.auth.ui.compose.TopBarHelpItem
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.listItems.detail.ItemVectorFadeDetailView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchHtmlView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun EmailConfirmScreen(
    state: EmailConfirmUiState,
    notices: Flow<Notice>,
    isEmailChanged: Boolean,
    config: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType,
    onAnotherEmail: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onReload: () -> Unit,
    onConfirm: () -> Unit,
    onHelp: () -> Unit,
    onForgot: () -> Unit,
    onBack: () -> Unit
) {
    // The host state is remembered so the same instance survives recomposition; the notice service
    // and the NoticeHost in the Scaffold both use it, which is how notices collected below reach
    // the snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each Notice emitted by the flow shows itself through the notice service.
    notices.observe {
        it.show(noticeService)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { TopBar(state, productType, onBack, onHelp) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Init draws nothing inside the padded box, so until the state becomes Content only
            // the top bar is visible.
            when (state) {
                is Init -> Unit
                is Content -> ContentState(
                    state,
                    isEmailChanged,
                    config,
                    processType,
                    productType,
                    onAnotherEmail,
                    onOffersChecked,
                    onCodeChanged,
                    onReload,
                    onConfirm,
                    onForgot
                )
            }
        }
    }
}

/**
 * type and productType are nullable here; a null productType fails every WEBBANKIR check, so it
 * takes the same branches as any other product.
 */
@Composable
@Suppress("LongParameterList")
private fun ContentState(
    content: Content,
    isEmailChanged: Boolean,
    config: RemoteConfig?,
    type: ProcessType?,
    productType: Config.ProductType?,
    onAnotherEmail: () -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onCodeChanged: (String) -> Unit,
    onReload: () -> Unit,
    onConfirm: () -> Unit,
    onForgot: () -> Unit

) {
    // The outer column scrolls vertically; the inner column groups the form so that ConfirmButton
    // adds its spacer and button to the outer column after it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            TitleText(config)
            // The same condition guards the offers switch further down, so for WEBBANKIR outside
            // password recovery the email summary and the offers switch always appear together.
            if (productType == Config.ProductType.WEBBANKIR &&
                type != ProcessType.PASSWORD_RECOVERY
            ) {
                EmailInfo(content, config, content.email, onAnotherEmail)
            }
            // The input is disabled while a request is in progress, and failure, when non-null, is
            // passed as the field's error text.
            InputView(
                content.confirmCode,
                type,
                config,
                content.email,
                content.failure,
                !content.isProgress,
                onCodeChanged
            )
            // The resend button receives content.nextAvailableFrom for its timer text and is
            // enabled only when no request is running.
            ResendTimerButton(
                modifier = Modifier.padding(
                    start = YooTheme.dimens.spaceXS,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceXS,
                ),
                textId = AuthR.string.auth_email_confirm_retry_action_text,
                timerTextId = AuthR.string.auth_email_confirm_retry_timer_text,
                availableFrom = content.nextAvailableFrom,
                enabled = !content.isProgress,
                onClick = onReload
            )

            // The forgot link needs all three conditions: a product other than WEBBANKIR, the
            // CHANGE_EMAIL flow and isEmailChanged true; for example, WEBBANKIR with CHANGE_EMAIL
            // never shows it.
            if (productType != Config.ProductType.WEBBANKIR &&
                type == ProcessType.CHANGE_EMAIL &&
                isEmailChanged
            ) {
                FlatButtonView(
                    text = stringResource(id = AuthR.string.auth_email_confirm_forgot),
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceXS,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceXS
                    ),
                    onClick = onForgot,
                )
            }

            if (productType == Config.ProductType.WEBBANKIR &&
                type != ProcessType.PASSWORD_RECOVERY
            ) {
                // The switch starts checked and its value is kept in saveable state, so it
                // survives configuration changes; the caller hears nothing through onOffersChecked
                // until the first toggle.
                var offersChecked by rememberSaveable { mutableStateOf(true) }
                // A missing remote config or title leaves the switch text empty instead of falling
                // back to a string resource.
                val offersTitle = config?.emailConfirmOffersTitle ?: ""
                // The change callback ignores the value it is given, flips the local flag and
                // reports the new flag; starting from true, the first tap sends false and the next
                // sends true.
                ItemSwitchHtmlView(
                    text = offersTitle,
                    modifier = Modifier.padding(top = YooTheme.dimens.spaceXS),
                    checked = offersChecked,
                    enabled = !content.isProgress,
                    style = YooTheme.typography.caption1,
                    onCheckedChange = {
                        offersChecked = !offersChecked
                        onOffersChecked(offersChecked)
                    }
                )
            }
        }
        // Passing this outer ColumnScope lets ConfirmButton use Modifier.weight; enabled comes
        // from content.isConfirmEnabled while progress drives the button's own progress display.
        ConfirmButton(
            scope = this,
            enabled = content.isConfirmEnabled,
            progress = content.isProgress,
            onClick = onConfirm,
        )
    }
    // ProgressIndicator is emitted after the column, inside the screen's Box, so it is drawn above
    // the form.
    ProgressIndicator(content.isProgress)
}

@Composable
private fun TitleText(
    config: RemoteConfig?
) {
    // A remote title takes precedence; the bundled string resource is used only when config or its
    // title is null.
    val title = config?.emailConfirmScreenTitle
        ?: stringResource(id = AuthR.string.auth_email_confirm_screen_title)
    Text(
        modifier = Modifier.fillMaxWidth().padding(horizontal = YooTheme.dimens.spaceM),
        text = title,
        style = YooTheme.typography.title1
    )
}

@Composable
private fun InputView(
    code: String,
    type: ProcessType?,
    config: RemoteConfig?,
    email: String,
    failure: String?,
    enabled: Boolean,
    onCodeChanged: (String) -> Unit
) {
    // The field keeps its own copy of the text, seeded from code on first composition only; each
    // edit updates this copy and forwards the new text through onCodeChanged.
    var value by remember { mutableStateOf(code) }
    // Password recovery always uses the bundled label formatted with the email and ignores the
    // remote label; other flows prefer config.emailConfirmLabel and fall back to the same
    // resource.
    val label = when (type) {
        ProcessType.PASSWORD_RECOVERY -> {
            stringResource(id = AuthR.string.auth_email_confirm_label, email)
        }

        else -> {
            config?.emailConfirmLabel
                ?: stringResource(id = AuthR.string.auth_email_confirm_label, email)
        }
    }

    TextInputView(
        text = value,
        onTextChange = {
            value = it
            onCodeChanged(it)
        },
        modifier = Modifier
            .padding(top = YooTheme.dimens.spaceXL)
            .padding(horizontal = YooTheme.dimens.spaceM),
        hint = label,
        error = failure,
        enabled = enabled,
        singleLine = true,
    )
}

@Composable
private fun TopBar(
    state: EmailConfirmUiState,
    productType: Config.ProductType?,
    onBack: () -> Unit,
    onHelp: () -> Unit
) {
    // The title is always empty; the help action appears only for Content states of products other
    // than WEBBANKIR and receives !isProgress as its second argument.
    TopBarDefault(
        title = "",
        onNavigationClick = onBack,
        actions = {
            if (state is Content && productType != Config.ProductType.WEBBANKIR) {
                TopBarHelpItem(onHelp, !state.isProgress)
            }
        }
    )
}

/**
 * Shows the remote description, the email with a contact icon and a tappable link for using
 * another email; both texts come from remote config and are empty when it is null.
 */
@Composable
private fun EmailInfo(
    content: Content,
    config: RemoteConfig?,
    email: String,
    onAnotherEmail: () -> Unit
) {
    val description = config?.emailConfirmScreenDescription ?: ""
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = YooTheme.dimens.spaceXL)
            .padding(horizontal = YooTheme.dimens.spaceM),
        text = description,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.body
    )
    ItemVectorFadeDetailView(
        title = email,
        image = painterResource(id = AuthR.drawable.ic_contact_l),
    )
    // The link carries a button role for accessibility and its click is disabled while a request
    // is in progress.
    Text(
        modifier = Modifier
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceXS,
                end = YooTheme.dimens.spaceM
            )
            .clickable(
                enabled = !content.isProgress,
                role = Role.Button,
                onClick = onAnotherEmail
            ),
        text = config?.emailConfirmScreenOtherEmailTitle ?: "",
        color = YooTheme.colors.theme.tint,
        style = YooTheme.typography.bodyMedium
    )
}

@Composable
private fun ConfirmButton(
    scope: ColumnScope,
    enabled: Boolean,
    progress: Boolean,
    onClick: () -> Unit
) {
    // Running inside the caller's ColumnScope is what makes Modifier.weight available to the
    // spacer, so the weight is measured within that outer scrolling column.
    with(scope) {
        // pushes the button to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButtonView(
            text = stringResource(id = AuthR.string.auth_email_confirm_action_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(YooTheme.dimens.spaceM),
            isProgress = progress,
            enabled = enabled,
            onClick = onClick
        )
    }
}
