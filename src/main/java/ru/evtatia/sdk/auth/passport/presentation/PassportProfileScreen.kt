/*
 * Renders the passport profile screen as a Compose tree that switches on the given UI state. It
 * shows a centered spinner while loading, a scrollable profile with personal data and optional
 * password and social account sections when content is present, or a retry view on error. The
 * caller supplies the state, a flow of notices and every user action as callbacks, so the screen
 * holds no profile data and only forwards clicks. Notices are collected from the flow and shown
 * through a snackbar host that both the collector and the Scaffold slot share. Social account rows
 * come from merging the account's linked accounts with the available providers before display.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountListItem
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountResourceManager
import ru.evtatia.sdk.auth.ui.compose.FormSelectView
import ru.evtatia.sdk.auth.ui.compose.PaddingItemDivider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineSecondaryLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.tag.ItemImageTagView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun PassportProfileScreen(
    state: PassportProfileUiState,
    notices: Flow<Notice>,
    availableSocialAccounts: List<OauthServiceProvider>?,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit,
    onChangePassword: () -> Unit,
    onBack: () -> Unit,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit,
    onRetry: () -> Unit
) {
    // remember keeps one host across recompositions. A fresh host on each pass would detach the
    // notice service from the host the Scaffold is drawing.
    val snackbarHostState = remember { SnackbarHostState() }
    // The service wraps the same host that NoticeHost receives below, so notices shown through it
    // appear in this Scaffold's snackbar slot.
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice emitted on the flow is shown through its own show method, using the service
    // above.
    notices.observe { notice -> notice.show(noticeService) }

    // The top bar has an empty title and serves only for back navigation via onBack.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = "",
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Exactly one branch is drawn inside the padded box. availableSocialAccounts is used
            // only by the content branch.
            when (state) {
                is PassportProfileUiState.Progress -> {
                    ProgressState()
                }

                is PassportProfileUiState.Content -> {
                    ContentState(
                        content = state,
                        availableSocialAccounts = availableSocialAccounts,
                        onChangeEmail = onChangeEmail,
                        onChangePhone = onChangePhone,
                        onChangeName = onChangeName,
                        onChangePassword = onChangePassword,
                        onAccountClick = onAccountClick
                    )
                }

                is PassportProfileUiState.Error -> {
                    // The failure text from the state becomes the description. Retry only calls
                    // onRetry, and the screen shows another branch only once the caller passes a
                    // new state.
                    ErrorState(
                        failure = state.failure,
                        onRetry = onRetry
                    )
                }
            }
        }
    }
}

@Composable
private fun ProgressState() {
    // The box fills the area under the top bar, so the fixed-size spinner sits in its center.
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = YooTheme.dimens.spaceS)
                .size(YooTheme.dimens.space4XL),
            color = YooTheme.colors.accent,
            strokeWidth = YooTheme.dimens.space2XS,
        )
    }
}

/**
 * Lays out the loaded profile: avatar, personal data rows, then the password row and the social
 * accounts only when their conditions hold.
 */
@Composable
@Suppress("LongParameterList")
private fun ContentState(
    content: PassportProfileUiState.Content,
    availableSocialAccounts: List<OauthServiceProvider>?,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit,
    onChangePassword: () -> Unit,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit
) {
    val account = content.account
    // The merged list is rebuilt on every recomposition of this function, because it is not
    // wrapped in remember.
    val socialAccount = updateSocialAccounts(
        socialAccounts = account.socialAccounts,
        availableSocialAccounts = availableSocialAccounts
    )
    // The outer column scrolls vertically, so a long social account list stays reachable on small
    // screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            AvatarBlock(
                avatarUrl = account.avatar.url
            )
            PersonalInfoBlock(
                account = account,
                onChangeEmail = onChangeEmail,
                onChangePhone = onChangePhone,
                onChangeName = onChangeName
            )
            // The security section, headline included, is omitted entirely when the password
            // cannot be changed. Unlike the personal rows, it has no read-only form.
            if (account.password.modifiable) {
                SecurityBlock(onChangePassword = onChangePassword)
            }
            // An empty merged list hides the whole section, including its headline.
            if (socialAccount.isNotEmpty()) {
                SocialAccountList(
                    list = socialAccount,
                    onAccountClick = onAccountClick
                )
            }
        }
    }
}

@Composable
private fun ErrorState(
    failure: String,
    onRetry: () -> Unit
) {
    // The close icon is taken from the two_fa module's resources, not from this module's R.
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        icon = painterResource(ru.evtatia.sdk.two_fa.R.drawable.ic_close_m),
        description = failure,
        actionText = stringResource(id = R.string.auth_action_try_again),
        showAction = true,
        onAction = onRetry
    )
}

@Composable
private fun ColumnScope.AvatarBlock(
    avatarUrl: String?
) {
    // The avatar is centered, sized and clipped to a circle. A null URL is passed through
    // unchanged, and the placeholder slot draws nothing.
    AvatarView(
        url = avatarUrl,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(YooTheme.dimens.avatarLargeSize)
            .clip(CircleShape),
        placeholder = {}
    )
}

@Composable
private fun PersonalInfoBlock(
    account: UserAccount,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit
) {
    HeadlineSecondaryLargeView(
        title = stringResource(id = R.string.auth_passport_profile_personal_data).uppercase()
    )
    // A row is shown when the field is editable or has a non-blank title. For example,
    // modifiable=false with a null title hides the row, while modifiable=true with a null title
    // shows the "change" text as the value. Only null falls back to that text, so a blank title
    // with modifiable=true is shown as is.
    if (account.email.modifiable || !account.email.title.isNullOrBlank()) {
        FormSelectView(
            title = stringResource(id = R.string.auth_passport_profile_email),
            value = account.email.title
                ?: stringResource(id = R.string.auth_passport_profile_email_change),
            enabled = account.email.modifiable,
            onClick = onChangeEmail
        )
    }
    // The phone row follows the same show rule, and it is disabled when the phone cannot be
    // modified.
    if (account.phone.modifiable || !account.phone.title.isNullOrBlank()) {
        FormSelectView(
            title = stringResource(id = R.string.auth_passport_profile_phone),
            value = account.phone.title
                ?: stringResource(id = R.string.auth_passport_profile_phone_change),
            enabled = account.phone.modifiable,
            onClick = onChangePhone
        )
    }
    // The display name follows the same rule: it is hidden only when it is both read-only and null
    // or blank.
    if (account.displayName.modifiable || !account.displayName.title.isNullOrBlank()) {
        FormSelectView(
            title = stringResource(id = R.string.auth_passport_profile_name),
            value = account.displayName.title
                ?: stringResource(id = R.string.auth_passport_profile_name_change),
            enabled = account.displayName.modifiable,
            onClick = onChangeName
        )
    }
}

@Composable
private fun SecurityBlock(
    onChangePassword: () -> Unit
) {
    HeadlineSecondaryLargeView(
        title = stringResource(id = R.string.auth_passport_profile_security).uppercase()
    )
    // The value is always the fixed "change" text, since no current password is ever displayed.
    FormSelectView(
        title = stringResource(id = R.string.auth_passport_profile_password),
        value = stringResource(id = R.string.auth_passport_profile_password_change),
        onClick = onChangePassword
    )
}

@Composable
private fun SocialAccountList(
    list: List<SocialAccountListItem>,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit
) {
    HeadlineSecondaryLargeView(
        stringResource(id = R.string.auth_passport_profile_social_accounts_title).uppercase()
    )
    // Each row reports its provider and whether it is already linked, so the caller can decide
    // between linking and unlinking.
    list.forEachIndexed { index, item ->
        ItemImageTagView(
            title = stringResource(item.title),
            source = painterResource(item.icon),
            tagText = stringResource(item.tag),
            onClick = { onAccountClick(item.oauthService, item.oauthServiceLinked) }
        )
        // Dividers go only between rows. With three items, indices 0 and 1 get a divider and index
        // 2 does not.
        if (index < list.size - 1) {
            PaddingItemDivider(start = 0.dp)
        }
    }
}

/**
 * A thin wrapper that delegates the merge to SocialAccountResourceManager. The null provider list
 * is passed through unchanged.
 */
private fun updateSocialAccounts(
    socialAccounts: List<SocialAccount>,
    availableSocialAccounts: List<OauthServiceProvider>?
) : List<SocialAccountListItem> {
    return SocialAccountResourceManager.createList(socialAccounts, availableSocialAccounts)
}
