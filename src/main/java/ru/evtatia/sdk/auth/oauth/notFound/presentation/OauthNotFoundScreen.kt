/*
 * Renders a full-screen prompt built from an ErrorOauthAccountNotConnected, offering a
 * registration action and a login action. The composable gets its state, a flow of notices, an
 * optional RemoteConfig and callbacks from the caller, and holds no state of its own beyond the
 * snackbar host and scroll position. Each text prefers its RemoteConfig value and falls back to a
 * string resource, formatted with the service name where the resource takes one. The two buttons
 * read the same content flags crosswise, so one running action disables the other.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.tag.ItemImageTagLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun OauthNotFoundScreen(
    content: OauthNotFoundUiState.Content,
    notices: Flow<Notice>,
    processError: ErrorOauthAccountNotConnected,
    config: RemoteConfig?,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    onStartRegistrationClick: () -> Unit,
    onStartLoginClick: () -> Unit
) {
    // Remembered so the same host survives recomposition; both the notice service and NoticeHost
    // get this one instance, so notices from the flow appear in this Scaffold's snackbar slot.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // Every Notice emitted by the flow is shown through noticeService, which is tied to hostState
    // above.
    notices.observe { it.show(noticeService) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarDefault(
                title = "",
                navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack,
            )
        },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Scrollable part with the title, the service item and the description
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Computed once and reused for the title fallback, the item title and the
                // description fallback.
                val serviceName = resourceMapper.mapServiceProviderToStringName(processError.service)
                val icon = getServiceIcon(processError.service)
                // When config carries oauthNotFoundTitle, that text is shown as is and serviceName
                // is not inserted; only the resource fallback is formatted with it.
                Text(
                    text = config?.oauthNotFoundTitle ?: stringResource(R.string.auth_oauth_not_found_title, serviceName),
                    modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM),
                    style = YooTheme.typography.title1
                )
                // getServiceIcon returns null for providers other than SBER, VK and ESIA, so for
                // them no service item is drawn and only the two texts remain.
                icon?.let {
                    // Subtitle falls back in order: phone, then email, then an empty string when
                    // neither is set.
                    ItemImageTagLargeView(
                        title = serviceName,
                        subtitle = processError.phone ?: processError.email ?: "",
                        imageSource = painterResource(icon),
                        modifier = Modifier.padding(top = YooTheme.dimens.spaceM),
                        leftType = IconShapeType.CIRCLE,
                    )
                }
                Text(
                    text = config?.oauthNotFoundText ?: stringResource(R.string.auth_oauth_not_found_subtitle, serviceName),
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM
                    ),
                    style = YooTheme.typography.body.copy(color = YooTheme.colors.text.secondary)
                )
            }
            // Sits outside the weighted scroll column, so both buttons stay at the bottom while
            // the texts scroll. If registration is in progress this button shows progress; if
            // login is in progress it is disabled.
            PrimaryButtonView(
                text = config?.oauthNotFoundEnrollmentTitle ?: stringResource(R.string.auth_oauth_not_found_action_text),
                isProgress = content.isRegistrationProgress(),
                enabled = !content.isLoginProgress(),
                onClick = onStartRegistrationClick,
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth()
            )
            // Mirrors the primary button: progress comes from isLoginProgress and enabled from the
            // registration flag, so the two actions cannot be started together from this screen.
            SecondaryButtonView(
                text = config?.oauthNotFoundLoginTitle
                    ?: stringResource(R.string.auth_oauth_not_found_secondary_action_text),
                isProgress = content.isLoginProgress(),
                enabled = !content.isRegistrationProgress(),
                onClick = onStartLoginClick,
                modifier = Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Maps a provider to its logo drawable; returning null for any other value is what hides the
 * service item above.
 */
private fun getServiceIcon(service: OauthServiceProvider): Int? {
    return when (service) {
        OauthServiceProvider.SBER -> R.drawable.ic_sber_logo
        OauthServiceProvider.VK -> R.drawable.ic_vk_logo
        OauthServiceProvider.ESIA -> R.drawable.ic_esia_logo
        else -> null
    }
}
