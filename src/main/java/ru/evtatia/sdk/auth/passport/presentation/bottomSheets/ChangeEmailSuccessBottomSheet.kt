/*
 * Shows a modal bottom sheet confirming an email change or addition, with an optional title, a
 * fixed body line and a button. The caller owns the SheetState and the onDismiss callback. The
 * sheet's own dismissal and the button both go through that one callback, so the caller decides
 * how the sheet closes. The title's wording depends on whether the user already had an email, and
 * the title is left out when no email is given. A dark-theme preview composes the sheet when a
 * button is tapped and removes it through the dismiss helper.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeEmailSuccessBottomSheet(
    data: ChangeEmailSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        // A null email drops only the title; the body text and button still render.
        data.email?.let { email ->
            Text(
                modifier = Modifier
                    .testTag("ChangeEmailSuccessBottomSheetTestTags.titleText")
                    .fillMaxWidth()
                    .padding(
                        top = YooTheme.dimens.spaceM,
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                    ),
                text = if (data.userHadEmail) {
                    // When userHadEmail is true, the "change" string is chosen, with the email as
                    // its format argument; when false, the "add" string is chosen instead. The
                    // preview's false case shows the add title.
                    stringResource(id = R.string.auth_change_email_success_title_change, data.email)
                } else {
                    stringResource(id = R.string.auth_change_email_success_title_add, data.email)
                },
                style = YooTheme.typography.title3,
            )
        }
        // This line is always shown, in the theme's secondary text color, with the tighter spaceXS
        // top gap placing it under the title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceXS,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = stringResource(id = R.string.auth_change_email_success_text_add_marketing),
            style = YooTheme.typography.body.copy(
                color = ThemeTextStyleHelper.textSecondaryColor(YooTheme)
            )
        )
        // The button reuses onDismiss, so tapping it closes the sheet the same way as dismissing
        // the sheet directly.
        PrimaryButtonView(
            text = stringResource(id = R.string.auth_change_phone_success_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            onClick = onDismiss
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showSystemUi = true)
@Composable
private fun ChangeEmailSuccessBottomSheetPreview() {
    // The flag starts false, so the sheet is not composed until the preview button sets it.
    var sheetVisible by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    YooTheme(
        darkTheme = true,
    ) {
        Scaffold { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(ThemeColorsProvider.defaultWindowColor(YooTheme)),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    text = "Показать шторку",
                    onClick = { sheetVisible = true },
                )
            }
        }

        // The sheet exists in composition only while the flag is true; clearing it in the dismiss
        // lambda removes the sheet.
        if (sheetVisible) {
            ChangeEmailSuccessBottomSheet(
                data = ChangeEmailSuccessBottomSheetData(
                    email = "test@mail.example",
                    userHadEmail = false,
                ),
                sheetState = sheetState,
                onDismiss = {
                    dismiss(sheetState, scope) { sheetVisible = false }
                },
            )
        }
    }
}
