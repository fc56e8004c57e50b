/*
 * Renders the password screen at design time with fixed sample data, the remoteConfigWebbankir
 * config and callbacks that do nothing, with no view model.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterUiState.Content
import ru.evtatia.sdk.auth.ui.compose.remoteConfigWebbankir
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun PasswordEnterScreenPreview() {
    // Nothing sends to this channel here, so the preview never shows a notice.
    val noticeSender = remember { Channel<Notice>() }
    val context = LocalContext.current
    PasswordEnterScreen(
        state = Content(false, ""),
        noticeSender = noticeSender,
        remoteConfig = remoteConfigWebbankir,
        isPartner = false,
        processType = ProcessType.ENROLLMENT,
        productType = Config.ProductType.WEBBANKIR,
        mapper = ResourceMapper(context),
        account = null,
        showServices = false,
        onBackClick = {},
        onForgotPasswordClick = {},
        onPasswordChange = {},
        onCheckExpiration = {},
    )
}
