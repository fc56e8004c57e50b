/*
 * Design-time preview that shows a button on a light-themed screen and, after a tap, opens the
 * wait-confirmation sheet with a deadline one minute ahead. A remembered boolean decides whether
 * the sheet is composed at all: the button sets it, and the sheet's dismiss path clears it through
 * the shared sheet state and coroutine scope.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.acceptTerms.presentation.backgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun WaitConfirmationBottomSheetPreview() {
    val showSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    YooTheme(darkTheme = false) {
        Scaffold {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(YooTheme.backgroundColor()),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    text = "Показать шторку",
                    onClick = { showSheet.value = true },
                )
            }
        }

        // Clearing showSheet in the dismiss callback removes the screen from composition, which
        // also disposes its countdown timer.
        if (showSheet.value) {
            // The estimation is rebuilt from the clock whenever this block recomposes, and the
            // screen restarts its timer for each new estimation, so a recomposition while shown
            // resets the countdown to one minute.
            WaitConfirmationScreen(
                state = WaitConfirmationUiState.Content(
                    OffsetDateTime.now().plusMinutes(1)
                ),
                sheetState = sheetState,
                onDismiss = {
                    sheetState.dismiss(scope) { showSheet.value = false }
                },
            )
        }
    }
}
