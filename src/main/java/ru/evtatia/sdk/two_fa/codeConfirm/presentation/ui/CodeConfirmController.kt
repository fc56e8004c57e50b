/*
 * Connects the code confirmation view model to its screen: states are mapped to CodeConfirmUiState
 * and drawn, effects become navigation or a notice, and the user's gestures become actions. The
 * notice line is local Compose state, set by failures shown as effects or by the view model's
 * exceptions. It is cleared whenever the user types, resends or asks for the next way, but not on
 * a retry.
 */
package ru.evtatia.sdk.two_fa.codeConfirm.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.Action
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.Effect
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Runs the code confirmation screen, titled [title]: failures show as a line under it, the next way to get a code
 * opens through [openSession], and a confirmed code ends with [onSuccess].
 */
@Composable
fun CodeConfirmController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    title: String,
    config: Config,
    resourceMapper: ResourceMapper,
    openSession: (SessionType) -> Unit,
    showHelp: () -> Unit,
    onSuccess: () -> Unit,
    onClose: () -> Unit,
) {
    // Kept across recompositions with remember; null hides the line under the screen.
    var notice by remember { mutableStateOf<String?>(null) }
    viewModel.effects.observe { effect ->
        when (effect) {
            is Effect.ShowFailure -> notice = resourceMapper.failure(effect.failure)
            is Effect.OpenNextAvailableSession -> openSession(effect.type)
            // Confirmed hands over to the caller through onSuccess.
            Effect.Confirmed -> onSuccess()
        }
    }
    // Exceptions the view model reports land in the same notice line as failures from effects.
    viewModel.exceptions.observe { notice = resourceMapper.failure(it) }
    // Until the first state arrives, the screen shows the sending view with no error, as Init
    // would.
    val uiState by viewModel.states.observeFlowAsUiState(CodeConfirmUiState.Sending() as CodeConfirmUiState) {
        it.mapToUiState(resourceMapper)
    }
    CodeConfirmScreen(
        title,
        uiState,
        notice,
        config.confirmationHelpActionVisible,
        onCodeChanged = { notice = null; viewModel.handleAction(Action.CodeChanged(it)) },
        onResend = { notice = null; viewModel.handleAction(Action.Resend) },
        onRetry = { viewModel.handleAction(Action.Retry) },
        onNextSession = { notice = null; viewModel.handleAction(Action.NextSession) },
        onHelp = showHelp,
        onClose = onClose,
    )
}
