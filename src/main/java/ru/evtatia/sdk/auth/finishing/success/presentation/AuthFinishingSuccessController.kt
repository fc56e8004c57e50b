/*
 * Drives the last screen of an auth flow in Compose. On first composition it asks the view model
 * to load app info, the acquire step or the account, depending on the route, and shows the mapped
 * state through AuthFinishingSuccessScreen. View model effects either navigate onward or pass the
 * token and account to finishAuthWithResult. View model exceptions become alert notices, sent
 * through a channel that the screen reads as a flow. A saveable flag shows an access dialog; each
 * of its buttons sends the acquire action and clears the flag.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun AuthFinishingSuccessController(
    viewModel: RuntimeViewModel<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>,
    route: AuthRoute.AuthFinishingSuccess,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
    finishAuthWithResult: (String, UserAccount?) -> Unit,
    finish: () -> Unit
) {
    val context = LocalContext.current

    // A Channel with no capacity argument is a rendezvous channel, so send suspends until the
    // screen collects. remember keeps one instance, so the flow created below always reads this
    // same channel.
    val noticesChannel = remember { Channel<Notice>() }

    // rememberSaveable keeps the dialog open or closed across configuration changes.
    val allowAccessDialogShown = rememberSaveable { mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is AuthFinishingSuccess.Effect.ShowNextStep ->
                navigationActions.navigate(effect.process, route)

            is AuthFinishingSuccess.Effect.ShowNextRegistrationStep ->
                navigationActions.navigate(effect.process, route)

            is AuthFinishingSuccess.Effect.Finish ->
                finishAuthWithResult(effect.accessToken, effect.userAccount)
        }
    }
    // Every exception gets the same generic error text; the exception value itself is ignored.
    viewModel.exceptions.observe {
        noticesChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // The screen shows Progress until the view model emits its first state.
    val uiState: AuthFinishingSuccessUiState = viewModel.states.observeFlowAsUiState(
        initial = AuthFinishingSuccessUiState.Progress
    ) { it.mapToUiState(resourceMapper) }.value

    // The lambdas are positional and must match the screen's parameter order. The first opens the
    // dialog, the second and fourth send acquire, and the third sends account loading.
    AuthFinishingSuccessScreen(
        uiState,
        remember { noticesChannel.receiveAsFlow() },
        {
            allowAccessDialogShown.value = true
        },
        {
            loadAcquire(viewModel, route, allowAccessDialogShown)
        },
        {
            loadAccount(viewModel, route)
        },
        {
            loadAcquire(viewModel, route, allowAccessDialogShown)
        },
        finish
    )

    if (allowAccessDialogShown.value) {
        // The dialog reacts to a dismiss outside its buttons by resetting navigation, but only
        // while the flag is still true.
        YmAlertDialog(
            title = stringResource(R.string.auth_allow_access_dialog_title),
            message = stringResource(R.string.auth_allow_access_dialog_message),
            negativeButtonText = stringResource(R.string.auth_allow_access_dialog_negative_action),
            positiveButtonText = stringResource(R.string.auth_allow_access_dialog_positive_action),
            onDismissRequest = { if (allowAccessDialogShown.value) navigationActions.reset() },
            onPositiveClick = { loadAcquire(viewModel, route, allowAccessDialogShown) },
            onNegativeClick = { loadAcquire(viewModel, route, allowAccessDialogShown) }
        )
    }

    // Without an access token, load the app info (or the acquire step); otherwise load the account
    LaunchedEffect(route, viewModel) {
        // isBlank treats an empty or whitespace-only token as missing. The effect restarts
        // whenever route or viewModel changes, so the same request is sent again.
        if (route.accessToken.isBlank()) {
            viewModel.handleAction(
                route.applicationInfo?.let { applicationInfo ->
                    AuthFinishingSuccess.Action.LoadAppInfo(applicationInfo = applicationInfo)
                } ?: AuthFinishingSuccess.Action.LoadAcquire(
                    status = route.processType,
                    processId = route.processId
                )
            )
        } else {
            viewModel.handleAction(
                AuthFinishingSuccess.Action.LoadAccount(
                    status = route.processType,
                    accessToken = route.accessToken,
                    bindAccountResult = route.bindSocialAccountResult
                )
            )
        }
    }
}

/**
 * Builds LoadAcquire from the route's process type and id, like the initial effect does when no
 * applicationInfo is present.
 */
private fun loadAcquire(
    model: RuntimeViewModel<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>,
    success: AuthRoute.AuthFinishingSuccess,
    allowAccessDialogShown: MutableState<Boolean>
) {
    model.handleAction(
        AuthFinishingSuccess.Action.LoadAcquire(
            status = success.processType,
            processId = success.processId
        )
    )
    // Clearing the flag removes the dialog on the next composition and makes any later
    // onDismissRequest skip the navigation reset.
    allowAccessDialogShown.value = false
}

/**
 * Builds the same LoadAccount action as the initial effect's token branch. It sends the route's
 * token even when it is blank.
 */
private fun loadAccount(
    model: RuntimeViewModel<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>,
    success: AuthRoute.AuthFinishingSuccess
) {
    model.handleAction(
        AuthFinishingSuccess.Action.LoadAccount(
            status = success.processType,
            accessToken = success.accessToken,
            bindAccountResult = success.bindSocialAccountResult
        )
    )
}
