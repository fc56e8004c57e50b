/*
 * Shows a modal bottom sheet with a support heading and two contact actions, email and phone. The
 * caller owns the SheetState and every callback. The sheet keeps no state of its own and only
 * forwards clicks to those callbacks. A preview wires it to a button, a remembered visibility flag
 * and a coroutine scope, so the sheet can be opened and closed.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.utils.formatAndMaskNumber
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineSecondaryView
import ru.evtatia.sdk.guiCompose.views.listItems.icon.ItemValueIconView

/**
 * The opt-in is required because SheetState comes from experimental Material3 API. The caller
 * decides when this composable is in composition, as the preview does with its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportBottomSheet(
    supportPhone: String,
    sheetState: SheetState,
    onOpenEmail: () -> Unit,
    onOpenPhone: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The same onDismiss goes both to the sheet's own dismissal and to the item clicks, so every
    // way of closing ends in one callback.
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        // The heading text is uppercased in code rather than stored that way in the string
        // resource.
        HeadlineSecondaryView(
            text = stringResource(R.string.auth_yandex_acquire_registration_support)
                .uppercase(),
        )
        // Each action closes the sheet before it is performed
        ItemValueIconView(
            text = stringResource(R.string.auth_contact_dialog_email),
            onClick = {
                onDismiss()
                onOpenEmail()
            }
        )
        // supportPhone is passed through formatAndMaskNumber and then used as the format argument
        // of the resource, so the raw value is never shown directly. The bottom padding adds space
        // below this last item.
        ItemValueIconView(
            text = stringResource(
                R.string.auth_contact_dialog_phone,
                formatAndMaskNumber(supportPhone)
            ),
            modifier = Modifier
                .padding(bottom = YooTheme.dimens.space3XL),
            onClick = {
                onDismiss()
                onOpenPhone()
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun SupportBottomSheetPreview() {
    // This flag alone decides whether SupportBottomSheet is composed at all.
    val visible = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // The scope is handed to sheetState.dismiss inside onDismiss below.
    val scope = rememberCoroutineScope()

    YooTheme(darkTheme = true) {
        Scaffold(
            content = {
                Box(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth()
                        .background(YooTheme.colors.background.default),
                    contentAlignment = Alignment.Center
                ) {
                    PrimaryButtonView(
                        text = "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0448\u0442\u043e\u0440\u0443",
                        onClick = { visible.value = true }
                    )
                }
            }
        )
        if (visible.value) {
            SupportBottomSheet(
                supportPhone = "8-800-000-00-00",
                sheetState = sheetState,
                onOpenEmail = {},
                onOpenPhone = {},
                onDismiss = { sheetState.dismiss(scope) { visible.value = false } },
            )
        }
    }
}
