/*
 * Connects a runtime view model to the OAuth-not-found screen. Effects become navigation or error
 * notices, exceptions become a generic alert, and states are mapped into the UI state the screen
 * draws. Notices pass through one channel that the controller writes and the screen reads as a
 * flow. Button taps become view-model actions that carry the route's process id.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.Action
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.Effect
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.State
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun OauthNotFoundController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    route: AuthRoute.OauthNotFound,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
) {
    val context = LocalContext.current
    // Remembered so recompositions keep the same channel that the screen's remembered flow reads.
    val noticeSender = remember { Channel<Notice>() }

    // Both next-step effects navigate the same way, with the current route passed along.
    viewModel.effects.observe { effect ->
        when (effect) {
            is Effect.ShowNextStep -> navigationActions.navigate(effect.process, route)
            is Effect.ShowNextRegistrationStep -> navigationActions.navigate(effect.process, route)
            is Effect.ShowFailure -> {
                // The failure is turned into readable text by the resource mapper before it is
                // sent.
                noticeSender.noticeError(resourceMapper.map(failure = effect.failure))
            }
        }
    }

    viewModel.exceptions.observe {
        // Every exception shows the same default message, whatever its type.
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Content(false, false) is shown until the first state is mapped.
    val uiState by viewModel.states
        .observeFlowAsUiState(OauthNotFoundUiState.Content(false, false)) { mapToUiState(it) }

    // The route's processError must be ErrorOauthAccountNotConnected, or the cast throws during
    // composition.
    OauthNotFoundScreen(
        content = uiState,
        notices = remember { noticeSender.receiveAsFlow() },
        processError = route.processError as ErrorOauthAccountNotConnected,
        config = remoteConfig,
        resourceMapper = resourceMapper,
        onBack = {
            navigationActions.back()
        },
        onStartRegistrationClick = {
            viewModel.handleAction(Action.StartRegistration(processId = route.processId))
        },
        onStartLoginClick = {
            viewModel.handleAction(Action.StartLogin(processId = route.processId))
        },
    )
}
