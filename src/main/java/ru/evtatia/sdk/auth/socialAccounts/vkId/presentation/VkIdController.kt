/*
 * Wires a VkId view model to the screen. Effects go straight to showEffect, any exception becomes
 * a generic error notice, and states are mapped to UI states, starting at Progress before the
 * first emission.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun VkIdController(
    viewModel: RuntimeViewModel<VkId.State, VkId.Action, VkId.Effect>,
    showEffect: (VkId.Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the same channel survives recompositions; it is the only link between
    // exception handling here and notice display in the screen.
    val notices = remember { Channel<Notice>() }

    viewModel.effects.observe { effect ->
        showEffect(effect)
    }

    viewModel.exceptions.observe {
        val noticeMessage = context.getString(R.string.auth_default_error)
        notices.send(Notice.alert(noticeMessage))
    }

    val uiState = viewModel
        .states
        .observeFlowAsUiState(VkIdUiState.Progress) { vkId ->
            vkId.mapToUiState()
        }

    VkIdScreen(
        state = uiState.value,
        notices = notices,
        onBack = onBack
    )
}
