/*
 * Shows the screen that follows a successful QR sign-in: a centered success icon with a title and
 * subtitle, and a confirm button at the bottom. Notices from the incoming flow are routed through
 * a notice service into the scaffold's snackbar slot, so messages can appear over the screen. The
 * close icon and the button both call the same onBack, so the caller decides what leaving the
 * screen means. The subtitle comes from config when present, otherwise from a string resource.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeServiceProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun QrAuthSuccessScreen(
    notices: Flow<Notice>,
    config: QrAuthConfig?,
    onBack: () -> Unit
) {
    // The host state is remembered so it survives recomposition, and the same instance is passed
    // to both the service and NoticeHost, which is what lets a notice shown through the service
    // appear in this scaffold.
    val hostState = remember { SnackbarHostState() }
    val service = NoticeServiceProvider.provide(hostState)
    // Keyed on service, so the handler is rebuilt only when service differs between compositions,
    // and observe otherwise receives the same callback.
    val onNotice: suspend (Notice) -> Unit = remember(service) { { notice -> notice.show(service) } }

    // Each notice taken from the flow is handed to onNotice, which shows it through the service.
    notices.observe(onNotice)

    Scaffold(
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme),
        topBar = {
            TopBarDefault(
                title = "",
                navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(hostState, service)
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) lets this column take all the height the button leaves free, keeping the
            // button pinned to the bottom and the success view centered above it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EmptyStateLargeView(
                    modifier = Modifier.fillMaxSize(),
                    icon = painterResource(R.drawable.ic_apply_m),
                    title = stringResource(R.string.auth_qr_success_title),
                    description = config?.authQrSuccessSubtitle
                        ?: stringResource(R.string.auth_qr_success_subtitle)
                )
            }

            // Padding is applied to the sides and bottom only, since the weighted column above
            // already fills the space over the button.
            PrimaryButtonView(
                text = stringResource(R.string.auth_qr_success_ok),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    ),
                onClick = onBack
            )
        }
    }
}
