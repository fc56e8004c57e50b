/*
 * Shows a confirmation alert before the user's email is changed, plus an interactive preview for
 * the design tool. The dialog itself keeps no state: the caller decides whether it is shown and
 * handles both callbacks. In the preview, a remembered boolean starts false and the button sets it
 * to true. The dialog is then drawn, and its dismiss request sets the flag back to false.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Scaffold
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun ChangeEmailConfirmDialog(onPositiveClick: () -> Unit, onDismissRequest: () -> Unit) {
    // All four texts come from string resources, so they follow the device locale. The callbacks
    // are passed through unchanged, so showing and hiding the dialog stays the caller's job.
    YmAlertDialog(
        title = stringResource(id = R.string.auth_change_email_confirmation_dialog_title),
        message = stringResource(id = R.string.auth_change_email_confirmation_dialog_text),
        positiveButtonText = stringResource(id = R.string.auth_change_email_confirmation_dialog_accept),
        negativeButtonText = stringResource(id = R.string.auth_change_email_confirmation_dialog_decline),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest,
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ChangeEmailConfirmDialogPreview() {
    // remember keeps the flag across recompositions. Because it is mutableStateOf, writing to it
    // triggers a recomposition that adds or removes the dialog.
    var showDialog by remember { mutableStateOf(false) }
    YooTheme {
        Scaffold { paddings ->
            Box(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .background(
                        color = ThemeColorsProvider.uiKitColorBackgroundLight(
                            colors = YooTheme
                        ),
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    text = "Показать диалог",
                    onClick = { showDialog = true }
                )
            }
        }
        // The dialog sits inside YooTheme but outside the Scaffold, so the Scaffold's padding does
        // not apply to it.
        if (showDialog) {
            // The positive action is an empty lambda here. Only the trailing lambda, passed as
            // onDismissRequest, resets showDialog, which lets the preview be opened again.
            ChangeEmailConfirmDialog(onPositiveClick = { }) { showDialog = false }
        }
    }
}
