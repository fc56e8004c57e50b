/*
 * Shows the wait-for-confirmation bottom sheet. It gets a RuntimeViewModel stored under the key
 * "WaitConfirmation" and closes the sheet through onDismiss when a Close effect arrives. Model
 * exceptions are sent into the notices channel as alerts, and model states are mapped to UI states
 * that WaitConfirmationScreen renders.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.SheetState as h0_2
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun WaitConfirmationBottomSheet(
    data: WaitConfirmationBottomSheetData,
    sheetState: h0_2,
    onDismiss: () -> Unit,
    notices: SendChannel<Notice>,
) {
    val context = LocalContext.current
    // The factory is built only on first read and is remembered per data. Because the model is
    // keyed, an existing stored instance is reused and a changed estimation will not reach it.
    val factory by lazy(remember(data) { { WaitConfirmationViewModelFactory(data.estimation) } })
    val model: RuntimeViewModel<WaitConfirmation.State, WaitConfirmation.Action, WaitConfirmation.Effect> =
        viewModel(key = "WaitConfirmation", factory = factory)
    model.effects.observe { effect ->
        when (effect) {
            is WaitConfirmation.Effect.Close -> onDismiss()
        }
    }

    // Exceptions are shown by the screen under the sheet.
    model.exceptions.observe {
        // Every exception produces the same generic alert text, whatever its type.
        notices.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }
    // Keeps one mapper instance across recompositions.
    val mapToUiState = remember {
        { state: WaitConfirmation.State -> state.mapToUiState() }
    }
    // Content built from data.estimation is shown until the model's state flow emits.
    val state by model.states.observeFlowAsUiState(
        WaitConfirmationUiState.Content(data.estimation),
        mapToUiState
    )

    WaitConfirmationScreen(
        state = state,
        sheetState = sheetState,
        onDismiss = onDismiss,
    )
}
