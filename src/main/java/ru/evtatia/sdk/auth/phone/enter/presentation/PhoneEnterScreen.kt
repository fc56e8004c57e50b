/*
 * Draws a phone-number entry step for an auth flow. PhoneEnterScreen builds a scaffold whose
 * snackbar slot shows notices collected from a flow, and it draws the form only once the state is
 * Content. ContentState holds the typed phone in saveable state and recomputes its validity on
 * every edit. It hands both to ButtonBlock, whose primary button sends the phone to onActionClick.
 * Validation uses libphonenumber's possible-number check, except in password recovery, where any
 * non-empty text passes.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.acceptTerms.presentation.HostStateFactory
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeServiceProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.phoneUtil
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.linkColor
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

// Removes everything except digits and '+'
private val phoneFilterRegex = "[^\\d+]".toRegex()
// Leading Russian country code or trunk prefix
private val phonePrefixFilterRegex = "^(\\+7|7|8)".toRegex()

@Composable
fun PhoneEnterScreen(
    state: PhoneEnterUiState,
    notices: Flow<Notice>,
    config: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    isPhoneEditable: Boolean,
    onBack: () -> Unit,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (url: String) -> Unit
) {
    // The host state is remembered so it survives recomposition; the notice service is rebuilt
    // from it on every composition, and NoticeHost below uses the same pair.
    val scaffoldState = remember { HostStateFactory.create() }
    val service = NoticeServiceProvider.provideNoticeService(scaffoldState)

    // Each emitted notice is shown through the service, so it appears in the NoticeHost placed in
    // the snackbarHost slot.
    notices.observe { notice -> notice.show(service) }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopBarDefault(title = "", onNavigationClick = onBack)
        },
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme),
        snackbarHost = {
            NoticeHost(scaffoldState, service)
        },
        content = { paddingValues ->

            Box(
                modifier = Modifier
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // PreLoad draws nothing below the top bar, so the form only appears once a Content
                // state arrives.
                when (state) {
                    is PhoneEnterUiState.PreLoad -> Unit
                    is PhoneEnterUiState.Content -> ContentState(
                        state,
                        config,
                        processType,
                        status,
                        isPhoneEditable,
                        onCountryClick,
                        onActionClick,
                        onPhoneDisabledClick,
                        onUrlClick,
                    )
                }
            }
        }
    )
}

@Composable
private fun ContentState(
    state: PhoneEnterUiState.Content,
    config: Config?,
    type: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    isPhoneEditable: Boolean,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (url: String) -> Unit
) {

    // The initial value is computed only once, from predefinedPhone, and rememberSaveable restores
    // the typed text after recreation instead of recomputing it. For example, "+7 (912) 345-67-89"
    // becomes "+79123456789" and then "9123456789".
    var phone by rememberSaveable {
        mutableStateOf(filterPrefilledPhone(state.predefinedPhone.orEmpty()))
    }
    // Plain remember: after recreation this is computed again from the restored phone, and after
    // that only the input handlers below change it.
    var isValid by remember {
        mutableStateOf(phoneValidate(type, phone, state.selectedCountry.countryCode))
    }

    // The stored text keeps only digits and '+', so pasting "912-345 67" stores "91234567", and
    // validity is checked against that same stored text.
    fun inputPhone(value: String) {
        phone = phoneFilterRegex.replace(value, "")
        isValid = phoneValidate(type, phone, state.selectedCountry.countryCode)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            Text(
                text = stringResource(
                    id = when (type) {
                        // Only the title differs between change-phone and the other process types;
                        // the rest of the layout is shared.
                        ProcessType.CHANGE_PHONE -> ru.evtatia.sdk.auth.R.string.auth_phone_change_screen_title
                        else -> ru.evtatia.sdk.auth.R.string.auth_phone_enter_screen_title
                    }
                ),
                modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM),
                style = YooTheme.typography.title1
            )

            // The editable branch shows the country prefix and a mask. The other branch stores
            // text exactly as typed, without filtering or a prefix.
            if (isPhoneEditable) {
                val phoneLabel =
                    stringResource(
                        ru.evtatia.sdk.auth.R.string.auth_phone_enter_label,
                        state.selectedCountry.title
                    )

                // The prefix is only handed to the mask transformation for display; it never
                // becomes part of the stored phone or of what is validated.
                val phonePrefix = formatPrefix(
                    phonePrefix = state.selectedCountry.phonePrefix,
                    space = " "
                )

                // The mask and prefix act through a visual transformation, which changes only what
                // is drawn, so onPhoneChanged and onActionClick receive the bare filtered digits.
                PhoneInputView(
                    phone = phone,
                    prefix = phonePrefix,
                    onPhoneChanged = { inputPhone(it) },
                    label = phoneLabel,
                    enabled = !state.isProgress,
                    mask = "000 000-00-00",
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM
                    )
                )
            } else {
                // Validity here is recomputed with the same rule as inputPhone, but against the
                // unfiltered text.
                TextInputView(
                    text = phone,
                    onTextChange = {
                        phone = it
                        isValid = phoneValidate(type, phone, state.selectedCountry.countryCode)
                    },
                    label = stringResource(ru.evtatia.sdk.auth.R.string.auth_password_recovery_phone),
                    enabled = !state.isProgress,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                    )
                )
            }
            // The change-country link is hidden in password recovery, where phoneValidate ignores
            // the country code anyway.
            if (type != ProcessType.PASSWORD_RECOVERY) {
                Text(
                    text = stringResource(ru.evtatia.sdk.auth.R.string.auth_phone_action_change_country),
                    modifier = Modifier
                        .padding(YooTheme.dimens.space2XS)
                        .padding(horizontal = YooTheme.dimens.spaceM)
                        .clickable(
                            enabled = !state.isProgress,
                            role = Role.Button,
                            onClick = onCountryClick
                        ),
                    color = YooTheme.linkColor,
                    style = YooTheme.typography.bodyMedium,
                )
            }
        }


        // The buttons sit outside the scrolling column, which has weight 1f, so they stay below
        // the scrollable form instead of scrolling with it.
        ButtonBlock(
            state = state,
            phone = phone,
            isValid = isValid,
            config = config,
            type = type,
            status = status,
            onActionClick = onActionClick,
            onPhoneDisabledClick = onPhoneDisabledClick,
            onUrlClick = onUrlClick
        )
    }
}

@Composable
private fun ButtonBlock(
    state: PhoneEnterUiState.Content,
    phone: String,
    isValid: Boolean,
    config: Config?,
    type: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (url: String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button is enabled only while isValid holds. A click passes the phone as composed at
        // that moment, already filtered when it came from the masked input.
        PrimaryButtonView(
            text = stringResource(
                id = ru.evtatia.sdk.auth.R.string.auth_phone_enter_action_text,
            ),
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceL,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
                .fillMaxWidth(),
            isProgress = state.isProgress,
            enabled = isValid,
            onClick = { onActionClick(phone) }
        )
        // Only password recovery offers the secondary action, which just invokes
        // onPhoneDisabledClick without passing the phone.
        if (type == ProcessType.PASSWORD_RECOVERY) {
            SecondaryButtonView(
                text = stringResource(id = ru.evtatia.sdk.auth.R.string.auth_password_recovery_phone_disable),
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
                onClick = onPhoneDisabledClick,
            )
        }
        // The informer text appears only when all four conditions hold; a null config hides it
        // without checking the others.
        if (config != null &&
            config.identificationAccessible &&
            config.processType == Config.ProcessType.LOGIN_SBER &&
            status == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
        ) {
            ClickableHtmlText(
                text = stringResource(ru.evtatia.sdk.auth.R.string.auth_enter_phone_identification_informer_text),
                modifier = Modifier
                    .padding(bottom = YooTheme.dimens.spaceM)
                    .padding(horizontal = YooTheme.dimens.spaceM),
                style = YooTheme.typography.caption1
                    .copy(color = ThemeTextStyleHelper.textColor(YooTheme)),
                onUrlClick = onUrlClick
            )
        }
    }
}

/**
 * The defaults use a space-separated ten-slot mask with '0' as the slot character; ContentState
 * overrides the mask with a hyphenated one.
 */
@Composable
fun PhoneInputView(
    phone: String,
    prefix: String,
    modifier: Modifier = Modifier,
    mask: String = "000 000 00 00",
    maskChar: Char = '0',
    label: String? = null,
    enabled: Boolean = true,
    onPhoneChanged: (phone: String) -> Unit
) {
    // The phone keyboard type only affects which keyboard opens; the typed text is not filtered
    // here, so callers like inputPhone do that themselves.
    TextInputView(
        text = phone,
        onTextChange = onPhoneChanged,
        label = label,
        modifier = modifier,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        visualTransformation = PhoneMaskTransformation(
            phonePrefix = prefix,
            mask = mask,
            maskChar = maskChar,
        ),
        singleLine = true
    )
}

// Keeps only digits and '+', then strips the leading country code or trunk prefix
private fun filterPrefilledPhone(phone: String): String {
    // First pass: "8 (912) 345-67-89" becomes "89123456789".
    val filtered = phoneFilterRegex.replace(phone, "")
    // Only one leading match is removed, and "+7" is tried before "7" and "8", so "89123456789"
    // becomes "9123456789" and "+79123456789" becomes "9123456789".
    return phonePrefixFilterRegex.replace(filtered, "")
}

/**
 * Answers whether libphonenumber accepts the text as a possible number for the given default
 * region; any parse failure counts as not possible.
 */
private fun isPossibleNumber(phone: String, countryCode: String): Boolean {
    try {
        // The digits usually carry no '+', so countryCode serves as the default region that
        // decides the country. For example, "9123456789" with countryCode "RU" parses as a Russian
        // number.
        val number = phoneUtil.parse(phone, countryCode)
        // Only IS_POSSIBLE counts. Results such as TOO_SHORT, for example "912", or TOO_LONG fall
        // through to false.
        if (phoneUtil.isPossibleNumberWithReason(number) == PhoneNumberUtil.ValidationResult.IS_POSSIBLE) {
            return true
        }
    } catch (e: Exception) {
        // a number that cannot be parsed is not possible
    }
    // Reached both when the length check fails and after the catch above.
    return false
}

/**
 * Decides whether the primary button is enabled. In password recovery any non-empty text passes
 * with no length or country check; every other process type requires a possible number.
 */
private fun phoneValidate(type: ProcessType, phone: String, countryCode: String): Boolean {
    return if (type != ProcessType.PASSWORD_RECOVERY) {
        isPossibleNumber(phone, countryCode)
    } else {
        phone.isNotEmpty()
    }
}
