/*
 * Connects the entry point view model to its screen: each OpenSession effect goes to openSession,
 * and states map to an EntryPointUiState with a failure text or none. The screen's retry sends
 * Retry.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Action
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Effect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** Opens the process's first option through [openSession] once the server names it. */
@Composable
fun EntryPointController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    resourceMapper: ResourceMapper,
    openSession: (Effect.OpenSession) -> Unit,
    onClose: () -> Unit,
) {
    viewModel.effects.observe { effect -> if (effect is Effect.OpenSession) openSession(effect) }
    // Before any state arrives, the screen starts with no error, as in Loading.
    val uiState by viewModel.states.observeFlowAsUiState(EntryPointUiState(null)) { it.mapToUiState(resourceMapper) }
    EntryPointScreen(uiState, { viewModel.handleAction(Action.Retry) }, onClose)
}
