/*
 * Asks the user to confirm opening a linked social account, with the provider's display name
 * placed in the dialog message. toSocialAccountName resolves that name from string resources
 * during composition, and OpenSocialAccountDialog passes it as the format argument of the message
 * resource. SBER, VK and ESIA each get their own name; any other provider gets an empty string, so
 * the message is still formatted but shows no name. The dialog holds no state. The preview toggles
 * a remembered flag with a button, clears it on dismiss, and uses SBER.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun OpenSocialAccountDialog(
    serviceProvider: OauthServiceProvider,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Only a message is given, with no title, and dialogCentering is set to true. For example,
    // SBER formats the message with the text of auth_social_account_sber.
    YmAlertDialog(
        message = stringResource(R.string.auth_social_account_dialog_title, serviceProvider.toSocialAccountName()),
        positiveButtonText = stringResource(R.string.auth_social_account_dialog_positive_button),
        negativeButtonText = stringResource(R.string.auth_social_account_dialog_negative_button),
        dialogCentering = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}

@Preview
@Composable
private fun OpenSocialAccountDialogPreview() {
    YooTheme {
        // The flag starts false and survives recomposition through remember. Tapping the button
        // sets it, which composes the dialog below.
        var showDialog by remember { mutableStateOf(false) }
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(ThemeColorsProvider.backgroundColor(YooTheme)),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать диалог",
                    onClick = { showDialog = true }
                )
            }
        }
        when {
            showDialog -> {
                // A named provider is used so the preview renders the message with a real name
                // filled in.
                OpenSocialAccountDialog(
                    serviceProvider = OauthServiceProvider.SBER,
                    onPositiveClick = {},
                    onDismissRequest = { showDialog = false }
                )
            }
        }
    }
}

@Composable
private fun OauthServiceProvider.toSocialAccountName(): String = when (this) {
    OauthServiceProvider.SBER -> stringResource(R.string.auth_social_account_sber)
    OauthServiceProvider.VK -> stringResource(R.string.auth_social_account_vk)
    OauthServiceProvider.ESIA -> stringResource(R.string.auth_social_account_esia)
    else -> ""
}
