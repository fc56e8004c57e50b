/*
 * Renders the phone confirmation-code screen in Jetpack Compose as a scaffold with a top bar, a
 * notice host and a body that is drawn only for the Content state. PhoneConfirmScreen owns the
 * snackbar host state, the notice service and the scroll state. It shows each notice from the flow
 * through that service, and passes the scroll state down so the top bar's elevation can follow
 * whether the body can scroll. ContentState lays out the title, code input, error, phone
 * description, an optional forgot button and a resend timer. All user actions leave the screen
 * only through the callbacks.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.HostStateFactory
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.ProgressIndicator
import ru.evtatia.sdk.auth.ui.compose.ResendTimerButton
import ru.evtatia.sdk.auth.ui.compose.TopBarHelpItem
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun PhoneConfirmScreen(
    state: PhoneConfirmUiState,
    notices: Flow<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
    onHelpClick: () -> Unit,
    onForgot: () -> Unit
) {
    // remember keeps one host state across recompositions, so the notice service and NoticeHost
    // keep sharing the same instance.
    val snackbarHostState = remember { HostStateFactory.create() }
    val service = rememberNoticeService(snackbarHostState)
    val scrollState = rememberScrollState()
    // Reading canScroll.value recomposes the top bar only when the boolean result flips. It does
    // not do so on every change of the scroll offset or of maxValue.
    val canScroll = remember {
        derivedStateOf { hasScrollableContent(scrollState) }
    }
    // Each notice emitted by the flow is shown through the service, and the service is tied to the
    // same host state that NoticeHost renders.
    notices.observe { notice ->
        notice.show(service)
    }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopBarDefault(
                title = null,
                onNavigationClick = onBack,
                actions = { TopBarHelpItem(onClick = onHelpClick, enabled = true) },
                withElevation = canScroll.value
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, service) },
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme),
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            contentAlignment = Alignment.Center
        ) {
            // The Init state draws nothing, so only the top bar and the background are visible
            // until Content arrives.
            when (state) {
                is PhoneConfirmUiState.Content -> ContentState(
                    scrollState,
                    state,
                    processType,
                    onValueChange,
                    onReload,
                    onForgot
                )

                is PhoneConfirmUiState.Init -> {}
            }
        }
    }
}

@Composable
private fun ContentState(
    scrollState: ScrollState,
    content: PhoneConfirmUiState.Content,
    processType: ProcessType,
    onValueChange: (String) -> Unit,
    onReload: () -> Unit,
    onForgot: () -> Unit
) {
    // This single flag disables both the code input and the resend button and also drives the
    // progress overlay.
    val progress = content.isProgress

    // The content is centred vertically. When it is taller than the viewport, verticalScroll makes
    // maxValue positive, which turns on the top bar elevation through canScroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = YooTheme.dimens.spaceM),
        verticalArrangement = Arrangement.Center,
    ) {
        Column(
            modifier = Modifier,
        ) {
            TitleText(stringResource(R.string.auth_phone_confirm_title))
            // The shown value is read from content.confirmCode, and edits are only reported out
            // through onValueChange. codeLength sets how many code cells the view draws.
            ConfirmCodeInputView(
                value = content.confirmCode,
                codeLength = content.codeLength,
                onValueChange = { onValueChange(it) },
                enabled = !progress,
                modifier = Modifier
                    .padding(top = YooTheme.dimens.space3XL)
                    .testTag("PhoneConfirmTestTags.smsCodeInput"),
            )
            // When failure is null, nothing is drawn, so the layout closes the gap where the error
            // would be.
            CodeErrorText(
                message = content.failure
            )
            // The description appears only when a phone is known, and the phone string is inserted
            // into the formatted resource.
            content.phone?.let {
                val message = stringResource(R.string.auth_phone_confirm_description, it)
                DescriptionText(message)
            }
            // The forgot button is offered only for the CHANGE_EMAIL process type; every other
            // type hides it.
            if (processType == ProcessType.CHANGE_EMAIL) {
                val spaceM = YooTheme.dimens.spaceM
                FlatButtonView(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = spaceM,
                            start = spaceM,
                            end = spaceM
                        )
                        .testTag("PhoneConfirmTestTags.forgotButton"),
                    text = stringResource(R.string.auth_phone_confirm_forgot),
                    onClick = onForgot
                )
            }
        }
        // The resend button sits outside the inner column, so it follows the whole code block.
        // nextAvailableFrom is handed to the button as availableFrom for its timer.
        ResendTimerButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = YooTheme.dimens.spaceM)
                .testTag("PhoneConfirmTestTags.resendSmsButton"),
            textId = R.string.auth_phone_confirm_retry_action_text,
            timerTextId = R.string.auth_phone_confirm_retry_timer_text,
            availableFrom = content.nextAvailableFrom,
            enabled = !progress,
            onClick = onReload
        )
    }
    // The indicator is emitted after the scrolling column inside the parent Box, so it is drawn
    // above the content.
    ProgressIndicator(progress)
}

@Composable
private fun CodeErrorText(message: String?) {
    // Long errors are cut to two centred lines ending with an ellipsis.
    message?.let {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = YooTheme.dimens.spaceXL)
                .testTag("PhoneConfirmTestTags.codeErrorText"),
            color = YooTheme.colors.type.alert,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = YooTheme.typography.caption1
        )
    }
}

@Composable
private fun DescriptionText(message: String) {
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = YooTheme.dimens.space2XL)
            .testTag("PhoneConfirmTestTags.descriptionText"),
        color = ThemeTextStyleHelper.descriptionColor(YooTheme),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = YooTheme.typography.body
    )
}

@Composable
private fun TitleText(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneConfirmTestTags.titleText"),
        color = ThemeTextStyleHelper.textColor(YooTheme),
        textAlign = TextAlign.Center,
        style = YooTheme.typography.title1
    )
}

/**
 * maxValue is 0 when the content fits the viewport. For example, 900px of content in an 800px
 * viewport gives a maxValue of 100, so the result is true.
 */
private fun hasScrollableContent(scrollState: ScrollState) = scrollState.maxValue > 0
