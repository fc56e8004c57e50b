/*
 * Compose entry for the confirmation-help screen: it observes the view model's effects, exceptions
 * and states, then renders ConfirmationHelpScreen. A ShowSupport effect opens feedbackUrl through
 * the URI handler. Any exception sends a default-error alert into noticeSender, which is passed to
 * the screen. States map to ConfirmationHelpUiState from the route's title and description plus
 * hasFeedback, starting from Init.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Action
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Effect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.State
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun ConfirmationHelpController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    route: AuthRoute.ConfirmationHelp,
    hasFeedback: Boolean,
    navigationActions: DefaultNavigationActions,
) {
    val context = LocalContext.current
    // Remembered so every recomposition shares one channel. A default Channel is rendezvous, so
    // send suspends until the screen receives the notice.
    val noticeSender = remember { Channel<Notice>() }

    viewModel.effects.observe(
        LocalUriHandler.current.let { handler ->
            remember<suspend (Effect) -> Unit>(handler) {
                { effect ->
                    when (effect) {
                        is Effect.ShowSupport -> handler.openUri(feedbackUrl)
                    }
                }
            }
        }
    )

    viewModel.exceptions.observe(
        remember<suspend (Throwable) -> Unit>(noticeSender, context) {
            { noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error))) }
        }
    )

    val state = viewModel.states.observeFlowAsUiState(
        ConfirmationHelpUiState.Init,
        remember(route, hasFeedback) {
            { it: State -> it.mapToUiState(route.title, route.description, hasFeedback) }
        },
    ).value

    ConfirmationHelpScreen(
        state,
        noticeSender,
        remember(viewModel) { { viewModel.onHelpClick() } },
        remember(navigationActions) { navigationActions::back }
    )
}

private fun RuntimeViewModel<State, Action, Effect>.onHelpClick() {
    handleAction(Action.ShowSupport)
}

/**
 * Evaluated once when the file loads, using baseHost at that moment.
 */
private val feedbackUrl = "https://$baseHost/page?id=536016#feedback"
