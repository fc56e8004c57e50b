/*
 * Renders a password entry screen with Jetpack Compose: a title, an optional warning, an account
 * card, a masked password field, an optional forgot-password link and a bottom action button. For
 * the WEBBANKIR product the title and warning come from the optional RemoteConfig and are empty
 * when it is null; otherwise they come from string resources. The typed password is held in local
 * state and reported upward on every change, while progress, error and button enablement are read
 * from the supplied Content state. Error text is built only for invalid-password failures, with
 * wording that depends on the attempts left.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.channels.ReceiveChannel as E
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.ui.compose.ItemImageRoundIconServicesView
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * The composable does not validate or submit anything itself. It reports each keystroke through
 * onPasswordChanged and passes the locally held password to onActionClick.
 */
@Composable
fun PasswordEnterScreen(
    state: PasswordEnterUiState.Content,
    notices: E<Notice>,
    config: RemoteConfig?,
    forceLogin: Boolean,
    processType: ProcessType,
    productType: Config.ProductType,
    account: Account?,
    showServices: Boolean,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onPasswordChanged: (password: String) -> Unit,
    onActionClick: (password: String) -> Unit
) {
    // The remembered SnackbarHostState is the one instance shared by the notice service and the
    // NoticeHost below, and that sharing is what makes notices appear in this Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)

    // Each Notice received from the channel is displayed through the shared notice service.
    notices.observe {
        it.show(noticeService)
    }

    // The field's text lives in this local state, which starts empty. The button's enabled flag
    // reads state.password instead, so the two only agree if the caller feeds onPasswordChanged
    // back into state.
    var password by remember {
        mutableStateOf("")
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBarDefault(title = "", onNavigationClick = onBack) },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
        ) {
            // Scrollable content above the action button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // For WEBBANKIR with a null config this yields an empty title.
                val title = getTitle(processType, productType, config)
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = YooTheme.dimens.spaceM),
                    style = YooTheme.typography.title1,
                )

                // The change-password flow shows no warning. For every other flow the text depends
                // on the product type and on forceLogin.
                if (processType != ProcessType.CHANGE_PASSWORD) {
                    Text(
                        text = getWarning(productType, config, forceLogin),
                        modifier = Modifier.padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceXS,
                            end = YooTheme.dimens.spaceM,
                            bottom = YooTheme.dimens.spaceXL
                        ),
                        style = YooTheme.typography.body.copy(color = YooTheme.colors.theme.text)
                    )
                }
                // The account card is drawn only for a non-null account, and its services list is
                // replaced with an empty one when showServices is false.
                account?.let {
                    ItemImageRoundIconServicesView(
                        title = it.title,
                        subtitle = null,
                        services = if (showServices) it.services else emptyList()
                    )
                }
                // The input is disabled while state.isProgress is true, so the password cannot
                // change during a request. An error is shown only when state.error maps to a
                // string.
                TextInputView(
                    text = password,
                    onTextChange = {
                        password = it
                        onPasswordChanged(it)
                    },
                    modifier = Modifier
                        .padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM
                        ),
                    label = stringResource(R.string.auth_password_enter_input_label),
                    error = state.error?.showError(resourceMapper),
                    enabled = !state.isProgress,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true
                )
                // The comparison with false shows the link when config is null or the flag is
                // true. It is hidden only when a config exists with the flag set to false.
                if (config?.restorePasswordEnabled != false) {
                    Text(
                        text = stringResource(R.string.auth_password_enter_forgot_button),
                        modifier = Modifier
                            .padding(
                                horizontal = YooTheme.dimens.spaceM,
                                vertical = YooTheme.dimens.space2XS
                            )
                            .clickable(
                                enabled = !state.isProgress,
                                role = Role.Button,
                                onClick = onForgotPasswordClick
                            ),
                        color = YooTheme.colors.theme.button.textLink,
                        style = YooTheme.typography.bodyMedium,
                    )
                }
            }

            // The button sits outside the scrolling column, so it stays pinned at the bottom below
            // the weighted content.
            PrimaryButtonView(
                text = stringResource(R.string.auth_password_enter_action_text),
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceL,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
                isProgress = state.isProgress,
                enabled = state.password.isNotEmpty(),
                onClick = { onActionClick(password) }
            )
        }
    }
}

/**
 * The branch order matters because CHANGE_PASSWORD wins over the product check. For example,
 * WEBBANKIR with CHANGE_PASSWORD gets the account title resource, not the config title.
 */
@Composable
private fun getTitle(type: ProcessType, productType: Config.ProductType, config: RemoteConfig?): String {
    return when {
        type == ProcessType.CHANGE_PASSWORD -> {
            stringResource(R.string.auth_password_enter_account_title)
        }
        productType == Config.ProductType.WEBBANKIR -> {
            config?.passwordEnterScreenTitle.orEmpty()
        }
        else -> {
            stringResource(R.string.auth_password_enter_title)
        }
    }
}
/**
 * forceLogin picks between the two config warnings only for WEBBANKIR. A null config or a missing
 * value gives an empty string.
 */
@Composable
private fun getWarning(type: Config.ProductType, config: RemoteConfig?, forceLogin: Boolean): String {
    return if (type == Config.ProductType.WEBBANKIR) {
        (if (forceLogin) config?.passwordEnterScreenForceLoginWarning else config?.passwordEnterScreenWarning).orEmpty()
    } else {
        stringResource(R.string.auth_password_enter_warning_text)
    }
}
/**
 * Only the two invalid-password error types produce text. Any other error returns null, so the
 * field shows no error message.
 */
@Composable
private fun FeatureFailure.showError(mapper: ResourceMapper): String? {
    return when (val processError = error) {
        is ErrorInvalidPassword -> {
            showErrorWithAttempts(processError.attemptsLeft, mapper)
        }
        is ErrorInvalidPasswordOrAccount -> {
            showErrorWithAttempts(processError.attemptsLeft, mapper)
        }
        else -> null
    }
}

/**
 * The mapped failure message is embedded in an attempts-aware string. For example, attemptsLeft 1
 * gives the last-attempt string with the message, while 3 gives the many-attempts string with the
 * message and 3. Zero or negative counts also fall into the many-attempts branch.
 */
@Composable
private fun FeatureFailure.showErrorWithAttempts(attemptsLeft: Int, mapper: ResourceMapper): String {
    val message = mapper.map(this)
    return if (attemptsLeft == 1) {
        stringResource(R.string.auth_enter_password_error_last_attempt, message)
    } else {
        stringResource(R.string.auth_enter_password_error_many_attempts, message, attemptsLeft)
    }
}
