/*
 * Shows a modal bottom sheet that confirms a phone change. It has an optional title with the new
 * number, a body text and a button. The caller owns visibility: it supplies the SheetState and one
 * onDismiss callback, which both the sheet's own dismissal and the button invoke. The private
 * preview hosts the sheet behind a button, keeping a local flag that composes it and clearing that
 * flag through dismiss with the sheet state and a coroutine scope.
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
import androidx.compose.ui.graphics.RectangleShape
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
fun ChangePhoneSuccessBottomSheet(
    data: ChangePhoneSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        // When phone is null the title is not composed at all, so the body text becomes the first
        // element and keeps only its small spaceXS top padding.
        if (data.phone != null) {
            // UI tests locate the title by this literal tag string, so changing it breaks any test
            // that looks it up.
            Text(
                modifier = Modifier
                    .testTag("ChangePhoneSuccessBottomSheetTestTags.titleText")
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM
                    ),
                text = stringResource(R.string.auth_change_phone_success_title, data.phone),
                style = YooTheme.typography.title3,
            )
        }
        // The body text is always shown, whatever data holds, with the body style recoloured by
        // ThemeTextStyleHelper for the current theme.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceXS,
                    bottom = YooTheme.dimens.spaceM
                ),
            text = stringResource(R.string.auth_change_phone_success_text),
            style = YooTheme.typography.body.copy(
                color = ThemeTextStyleHelper.textColor(YooTheme),
            )
        )
        // The button calls the same onDismiss as the sheet itself, so closing by button and by the
        // sheet's own dismissal follow one path in the caller.
        PrimaryButtonView(
            text = stringResource(R.string.auth_change_phone_success_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            onClick = onDismiss
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun ChangePhoneSuccessBottomSheetPreview() {
    // The flag starts false, so the preview first shows only the trigger button and composes the
    // sheet only after a click.
    var isShowSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    YooTheme(darkTheme = false) {
        Scaffold(
            content = { paddingValue ->
                Box(
                    modifier = Modifier
                        .padding(paddingValue)
                        .fillMaxSize()
                        .background(ThemeColorsProvider.backgroundColor(YooTheme), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    PrimaryButtonView(
                        text = "Показать шторку",
                        onClick = { isShowSheet = true }
                    )
                }
            }
        )
        if (isShowSheet) {
            // The sample phone is non-null, so the preview renders the title branch.
            val data = ChangePhoneSuccessBottomSheetData("+79001234567")
            ChangePhoneSuccessBottomSheet(
                data = data,
                sheetState = sheetState,
                onDismiss = {
                    dismiss(sheetState, scope) {
                        // The flag is cleared only inside the lambda handed to dismiss along with
                        // sheetState and scope, which removes the sheet from composition.
                        isShowSheet = false
                    }
                }
            )
        }
    }
}
