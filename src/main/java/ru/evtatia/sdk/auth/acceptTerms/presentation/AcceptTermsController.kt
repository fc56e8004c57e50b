/*
 * Connects the accept-terms view model to its Compose screen. Mapped states drive the screen,
 * effects become error notices or navigation to enrollment, exceptions become a default alert, and
 * the accept button sends an Accept action with the route's process id.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun AcceptTermsController(
    viewModel: RuntimeViewModel<AcceptTerms.State, AcceptTerms.Action, AcceptTerms.Effect>,
    route: AuthRoute.AcceptTerms,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
) {
    val context = LocalContext.current
    // Remembered so each recomposition shares one queue; as a rendezvous channel, a send waits
    // until the screen takes the notice.
    val sender = remember { Channel<Notice>() }

    viewModel.effects.observe { effect ->
        when (effect) {
            is AcceptTerms.Effect.ShowError -> sender.noticeError(resourceMapper.map(effect.failure))
            is AcceptTerms.Effect.ShowEnrollment -> navigationActions.navigate(process = effect.process, route = route)
        }
    }

    // Every exception, whatever its kind, yields the same default error string.
    viewModel.exceptions.observe {
        sender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The screen shows loading content until the first state arrives and is mapped.
    val content by viewModel.states.observeFlowAsUiState(
        AcceptTermsUiState.Content(isLoading = true),
        { it.mapToUiState() }
    )
    AcceptTermsScreen(
        content = content,
        noticeQueue = sender,
        config = config,
        onBack = navigationActions::back,
        onAccept = { viewModel.handleAction(AcceptTerms.Action.Accept(processId = route.processId)) },
    )

    // A constant key fires the analytics action once on entering composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.handleAction(AcceptTerms.Action.SendAnalyticsForScreen(route.processType))
    }
}
