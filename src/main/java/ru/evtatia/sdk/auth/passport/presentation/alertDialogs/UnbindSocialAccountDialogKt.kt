/*
 * Shows a destructive confirmation alert for unbinding a social account: the caller supplies only
 * the title, and the message and button labels come from string resources. A private preview keeps
 * a remembered boolean that a button sets to true to show the dialog and that the dismiss callback
 * resets to false.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

/**
 * The dialog holds no visibility state of its own, so the caller decides when to compose it.
 */
@Composable
fun UnbindSocialAccountDialog(
    title: String,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    YmAlertDialog(
        title = title,
        message = stringResource(R.string.auth_unbind_social_account_dialog_message),
        positiveButtonText = stringResource(R.string.auth_unbind_social_account_dialog_action_positive),
        negativeButtonText = stringResource(R.string.auth_unbind_social_account_dialog_action_negative),
        isDestructive = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest,
    )
}

@Composable
private fun UnbindSocialAccountDialogPreview() {
    // remember keeps the flag across recompositions, so the dialog stays open after the button
    // click triggers a recomposition.
    val state = remember {
        mutableStateOf(false)
    }
    YooTheme {
        Scaffold {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth()
                    .background(ThemeColorsProvider.backgroundColor(YooTheme)),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    text = "Показать диалог",
                    onClick = {
                        state.value = true
                    }
                )
            }
        }
        // The dialog is composed only while the flag is true; onPositiveClick does nothing here,
        // and only onDismissRequest clears the flag.
        if (state.value) {
            UnbindSocialAccountDialog(
                title = "title",
                onPositiveClick = { },
                onDismissRequest = {
                    state.value = false
                }
            )
        }
    }
}
