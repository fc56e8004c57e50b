/*
 * Binds the OAuth failure view model to its Compose screen. Effects drive navigation, exceptions
 * become alert notices, and states are mapped to UI state. The exit callback sends Action.Exit to
 * the view model, while back goes straight to navigation.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun OauthFailureController(
    viewModel: RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    // Remembered, so one rendezvous channel lives across recompositions. Each send suspends until
    // the screen's flow collects the notice.
    val sender = remember { Channel<Notice>() }

    observe(viewModel.effects) { effect ->
        when (effect) {
            is OauthFailure.Effect.CloseScreen -> navigationActions.cancelProcess()
        }
    }

    observe(viewModel.exceptions) {
        // The same generic error text is shown whatever the exception is.
        val errorText = context.getString(R.string.auth_default_error)
        sender.send(Notice.alert(errorText))
    }

    // OauthFailureUiState.Content is shown until the first state has been mapped.
    val uiState = viewModel.states.observeFlowAsUiState(OauthFailureUiState.Content) { state -> state.mapToUiState() }.value
    OauthFailureScreen(
        uiState,
        remember { sender.receiveAsFlow() },
        { viewModel.handleAction(OauthFailure.Action.Exit) },
        navigationActions::back
    )
}
