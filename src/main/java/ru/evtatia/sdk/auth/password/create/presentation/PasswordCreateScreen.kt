/*
 * Renders the screen for entering a new password twice, with a live checklist of rules, an
 * optional password generator, an offers switch, an action button and agreement text. The typed
 * passwords, their visibility toggles and the offers switch are kept in local saveable state, and
 * each change is also passed to the caller through callbacks. The caller's state supplies the
 * validity flags and the progress flag, and these drive the error texts and the enabled states.
 * Notices from the flow are shown through a snackbar-backed notice host.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.getBaseHost
import ru.evtatia.sdk.auth.ui.compose.PasswordInputView
import ru.evtatia.sdk.auth.ui.compose.ValidateTextView
import ru.evtatia.sdk.auth.utils.RandomPasswordGenerator
import ru.evtatia.sdk.auth.utils.keyboardAsState
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchHtmlView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Bottom area that stays below the scrolling inputs. It holds the offers switch for every product
 * type except the one excluded below, then the action button, then the agreement text for flows
 * other than password change and recovery.
 */
@Composable
private fun ButtonBlock(
    content: PasswordCreateUiState.Content,
    processType: ProcessType,
    productType: Config.ProductType,
    isOffersChecked: MutableState<Boolean>,
    withEmail: Boolean,
    config: RemoteConfig,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = YooTheme.dimens.spaceM)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The offers switch is skipped for this product type, which is also the only type that
        // gets the generate-password link in GeneratePassword.
        if (productType != Config.ProductType.WEBBANKIR) {
            OffersBlock(content, isOffersChecked, onOffersClick)
        }
        // The button is enabled only by the progress flag. The validity flags do not affect it, so
        // tapping it while the fields are invalid still calls onActionClick.
        PrimaryButtonView(
            text = stringResource(id = R.string.auth_password_create_action_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM),
            enabled = !content.isProgress,
            onClick = onActionClick
        )

        // The agreement is hidden for CHANGE_PASSWORD and PASSWORD_RECOVERY. The email variant is
        // chosen when withEmail is true, and a null config title becomes an empty string through
        // orEmpty.
        if (!setOf(ProcessType.CHANGE_PASSWORD, ProcessType.PASSWORD_RECOVERY).contains(processType)) {
            UserAgreement(
                text = (if (withEmail) config.userWithEmailAgreementTitle else config.userAgreementTitle).orEmpty()
            )
        }
    }
}

/**
 * The switch state is owned by PasswordCreateScreen and is passed in as a MutableState, so this
 * composable writes it directly. The same object is what ButtonBlock receives.
 */
@Composable
private fun OffersBlock(
    content: PasswordCreateUiState.Content,
    isOffersChecked: MutableState<Boolean>,
    onOffersClick: (Boolean) -> Unit
) {
    // keyboardAsState is a State, so the switch disappears and comes back as the keyboard opens
    // and closes. The checked value survives because it lives in the caller's saveable state.
    val isKeyboardVisible by keyboardAsState()
    if (!isKeyboardVisible) {
        // The offers text is a string resource formatted with getBaseHost() as its argument.
        ItemSwitchHtmlView(
            text = stringResource(
                id = R.string.auth_password_create_offers,
                getBaseHost()
            ),
            modifier = Modifier
                .padding(
                    top = YooTheme.dimens.space2XL
                ),
            checked = isOffersChecked.value,
            enabled = !content.isProgress,
            style = YooTheme.typography.caption1.copy(color = YooTheme.colors.text.secondary),
            onCheckedChange = {
                isOffersChecked.value = !isOffersChecked.value
                onOffersClick(isOffersChecked.value)
            }
        )
    }
}

/**
 * Emits nothing for any other product type, so the Column in PasswordCreateScreen simply has no
 * row here.
 */
@Composable
private fun GeneratePassword(type: Config.ProductType, enabled: Boolean, onClick: () -> Unit) {
    if (type == Config.ProductType.WEBBANKIR) {
        val spaceM = YooTheme.dimens.spaceM
        val modifier = Modifier
            .padding(
                start = YooTheme.dimens.spaceM,
                top = spaceM,
                end = YooTheme.dimens.spaceM
            )
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
        Text(
            text = stringResource(id = R.string.auth_password_create_generate_password),
            modifier = modifier,
            color = YooTheme.colors.theme.tint,
            style = YooTheme.typography.bodyMedium
        )
    }
}

/**
 * Root screen. Local state gives immediate feedback while typing, and the caller's state object is
 * read only for validation, progress and the starting text values.
 */
@Composable
fun PasswordCreateScreen(
    state: PasswordCreateUiState.Content,
    notices: Flow<Notice>,
    withEmail: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onFirstPasswordChanged: (String) -> Unit,
    onSecondPasswordChanged: (String) -> Unit,
    onShowPassword: () -> Unit,
    onGeneratePassword: (String) -> Unit,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit
) {
    // Remembered so the same snackbar host and notice service survive recomposition. Each Notice
    // emitted by the flow is shown through that service.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    notices.observe {
        it.show(noticeService)
    }
    // The starting values come from state only on first composition. rememberSaveable ignores
    // later changes to state.firstPassword and state.secondPassword, so the fields do not follow
    // them after that.
    var firstPassword by rememberSaveable { mutableStateOf(state.firstPassword) }
    var secondPassword by rememberSaveable { mutableStateOf(state.secondPassword) }
    // Both fields start masked. Each eye button flips only its own field.
    var isFirstPasswordVisible by rememberSaveable { mutableStateOf(false) }
    var isSecondPasswordVisible by rememberSaveable { mutableStateOf(false) }
    // rememberSaveable, so the offers switch keeps its value across recreation; it starts checked.
    val isOffersChecked = rememberSaveable { mutableStateOf(true) }

    // Fills both fields with the same generated value from RandomPasswordGenerator.generate(8) and
    // unmasks both fields. It reports the value once through onGeneratePassword, not through
    // onFirstPasswordChanged or onSecondPasswordChanged, so the caller learns of it only through
    // that callback.
    fun generatePassword() {
        val password = RandomPasswordGenerator.generate(8)
        firstPassword = password
        secondPassword = password
        isFirstPasswordVisible = true
        isSecondPasswordVisible = true
        onGeneratePassword(password)
    }

    // imePadding keeps the bottom button block above the software keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { TopBarDefault(title = getTitle(processType), onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                // weight(1f) gives the inputs all the height left over, and this inner column
                // scrolls, so ButtonBlock stays pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each keystroke updates the local value first, so the field shows it at once,
                    // and then reports it. The error text is shown whenever
                    // state.isValidFirstPassword is false.
                    PasswordInputView(
                        value = firstPassword,
                        modifier = Modifier.padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceM,
                            end = YooTheme.dimens.spaceM
                        ),
                        hint = stringResource(id = R.string.auth_password_enter_input_label),
                        error = if (state.isValidFirstPassword) null else stringResource(
                            id = R.string.auth_password_create_first_password_error
                        ),
                        enabled = !state.isProgress,
                        isPasswordVisible = isFirstPasswordVisible,
                        onTextChanged = {
                            firstPassword = it
                            onFirstPasswordChanged(it)
                        },
                        onEyeButtonClick = {
                            isFirstPasswordVisible = !isFirstPasswordVisible
                            onShowPassword()
                        }
                    )

                    // The button reference to the local generatePassword function lets the link
                    // change both fields and both visibility flags at once.
                    GeneratePassword(
                        type = productType,
                        enabled = !state.isProgress,
                        onClick = ::generatePassword
                    )

                    // The three rows reflect flags computed by the caller. This screen performs no
                    // checks of its own.
                    PasswordValidation(
                        state.isValidLength,
                        state.isValidLetters,
                        state.isValidNumbersContains
                    )

                    PasswordInputView(
                        value = secondPassword,
                        modifier = Modifier.padding(
                            start = YooTheme.dimens.spaceM,
                            top = YooTheme.dimens.spaceXS,
                            end = YooTheme.dimens.spaceM
                        ),
                        hint = stringResource(id = R.string.auth_password_create_second_input_label),
                        error = when {
                            // The first matching branch wins. A valid state shows no error.
                            // Otherwise an empty local second field shows the empty-field error,
                            // and for example a typed "abc" shows the mismatch error. The
                            // emptiness test uses the local text, not state.secondPassword.
                            state.isValidSecondPassword -> null
                            secondPassword.isEmpty() -> stringResource(id = R.string.auth_password_create_second_password_empty_error)
                            else -> stringResource(id = R.string.auth_password_create_second_password_equality_error)
                        },
                        enabled = !state.isProgress,
                        isPasswordVisible = isSecondPasswordVisible,
                        onTextChanged = {
                            secondPassword = it
                            onSecondPasswordChanged(it)
                        },
                        onEyeButtonClick = {
                            isSecondPasswordVisible = !isSecondPasswordVisible
                            onShowPassword()
                        }
                    )

                    // The spinner sits inside the scrolling column, below the second field. The
                    // inputs are disabled at the same time.
                    if (state.isProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(YooTheme.dimens.space2XL)
                                .align(Alignment.CenterHorizontally),
                            color = YooTheme.colors.theme.tint
                        )
                    }
                }
                // The same isOffersChecked object is handed down, so the switch reads and writes
                // the state remembered above.
                ButtonBlock(
                    state,
                    processType,
                    productType,
                    isOffersChecked,
                    withEmail,
                    remoteConfig,
                    onActionClick,
                    onOffersClick
                )
            }
        }
    )
}

/**
 * Only CHANGE_PASSWORD gets the change title. PASSWORD_RECOVERY and every other process type get
 * the create title.
 */
@Composable
private fun getTitle(processType: ProcessType): String {
    return if (processType == ProcessType.CHANGE_PASSWORD) {
        stringResource(id = R.string.auth_password_change_screen_title)
    } else {
        stringResource(id = R.string.auth_password_create_screen_title)
    }
}

/**
 * Three checklist rows in a fixed order: length, letters, numbers. The test tags are the
 * identifiers that UI tests can find them by, so renaming them breaks those lookups. The first row
 * has more top padding than the other two.
 */
@Composable
private fun PasswordValidation(isValidLength: Boolean, isValidLetters: Boolean, isValidNumbers: Boolean) {
    ValidateTextView(
        text = stringResource(id = R.string.auth_password_create_validation_symbols_count),
        isValid = isValidLength,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateLengthView")
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM
            )
    )
    ValidateTextView(
        text = stringResource(id = R.string.auth_password_create_validation_letters),
        isValid = isValidLetters,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateCaseView")
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.space2XS,
                end = YooTheme.dimens.spaceM
            )
    )
    ValidateTextView(
        text = stringResource(id = R.string.auth_password_create_validation_numbers),
        isValid = isValidNumbers,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateNumbersView")
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.space2XS,
                end = YooTheme.dimens.spaceM
            )
    )
}

/**
 * The ColumnScope receiver is what allows align(Alignment.CenterHorizontally), so this can only be
 * called inside a Column, as ButtonBlock does. An empty text still composes the padded element.
 */
@Composable
private fun ColumnScope.UserAgreement(text: String) {
    ClickableHtmlText(
        modifier = Modifier
            .testTag(tag = "PasswordCreateScreen.agreementLink")
            .padding(top = YooTheme.dimens.spaceM)
            .padding(horizontal = YooTheme.dimens.spaceM)
            .align(Alignment.CenterHorizontally),
        text = text,
        style = YooTheme.typography.caption2.copy(
            color = YooTheme.colors.text.secondary,
            textAlign = TextAlign.Center
        )
    )
}
