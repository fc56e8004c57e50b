/*
 * Shows a confirmation alert before the phone number is changed. It fills a YmAlertDialog with a
 * title, message and accept and decline texts from string resources, and passes the caller's two
 * callbacks straight through. The dialog keeps no state of its own, so hiding it after
 * onDismissRequest is left to the caller. The preview does this with a remembered flag that its
 * button sets and the dismiss callback clears.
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
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun ChangePhoneConfirmDialog(
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The texts are read through stringResource at composition, so they follow the current locale
    // and configuration.
    YmAlertDialog(
        title = stringResource(R.string.auth_change_phone_confirmation_dialog_title),
        message = stringResource(R.string.auth_change_phone_confirmation_dialog_text),
        positiveButtonText = stringResource(R.string.auth_change_phone_confirmation_dialog_accept),
        negativeButtonText = stringResource(R.string.auth_change_phone_confirmation_dialog_decline),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}

@Preview
@Composable
private fun ChangePhoneConfirmDialogPreview() {
    YooTheme {
        // remember keeps the flag across recompositions; it starts false, so the preview first
        // shows only the button.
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
            // The dialog is composed only while the flag is true. Here onPositiveClick is a no-op,
            // so only onDismissRequest resets the flag in the preview.
            showDialog -> {
                ChangePhoneConfirmDialog(
                    onPositiveClick = {},
                    onDismissRequest = { showDialog = false }
                )
            }
        }
    }
}
