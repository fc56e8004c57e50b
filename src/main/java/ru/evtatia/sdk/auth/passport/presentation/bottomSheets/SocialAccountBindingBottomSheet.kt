/*
 * Shows a modal sheet built from a SocialAccountBindingBottomSheetData value: a title line over a
 * full-width primary button. The sheet's own dismissal and the button click both call the same
 * onDismiss, so the caller decides how the sheet closes and when it leaves composition. A private
 * composable hosts the sheet on a themed scaffold, shows it through a remembered flag and closes
 * it through the sheet state and a coroutine scope. The file-level opt-in covers the experimental
 * Material 3 sheet API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * Bottom sheet с заголовком и кнопкой действия, которая закрывает шторку.
 */
@Composable
public fun SocialAccountBindingBottomSheet(
    data: SocialAccountBindingBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // The caller owns sheetState and onDismiss, and this function keeps no state of its own, so
    // the sheet appears only while the caller keeps composing it.
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = YooTheme.dimens.spaceM),
            style = YooTheme.typography.title3
        )
        // The top padding is zero because the title above already adds spaceM below itself, which
        // leaves a single spaceM gap between them.
        PrimaryButtonView(
            text = data.actionText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            onClick = onDismiss
        )
    }
}

@Composable
private fun SocialAccountBindingBottomSheetPreview() {
    // This remembered flag decides whether the sheet is in composition at all, and it survives
    // recomposition.
    var showPreview by remember {
        mutableStateOf(false)
    }
    // The state and scope are created outside the if block, so they persist while the sheet is
    // added and removed.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    YooTheme(true) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(YooTheme.colors.background.default, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать штору",
                    onClick = {
                        showPreview = true
                    }
                )
            }
        }
        if (showPreview) {
            // The title resource takes one format argument, filled here with a sample name.
            val data = SocialAccountBindingBottomSheetData(
                title = stringResource(
                    R.string.auth_social_account_binding_success_dialog_title,
                    "Сбер"
                ),
                actionText = stringResource(R.string.auth_social_account_binding_success_dialog_action)
            )
            // The flag is cleared only when dismiss invokes the lambda, not at once, so the sheet
            // stays composed until then.
            SocialAccountBindingBottomSheet(
                data = data,
                sheetState = sheetState,
                onDismiss = { sheetState.dismiss(scope) { showPreview = false } }
            )
        }
    }
}
