/*
 * Connects the email confirmation screen to its view model and to a set of Compose state objects
 * that the view model's effects can change. Effects go to an EmailConfirmEffectHandler. The
 * handler sends notices, navigates, and turns on the expiry dialog or the wait-confirmation bottom
 * sheet by writing to state held here. View-model exceptions become one generic alert. States are
 * mapped to EmailConfirmUiState and drawn by EmailConfirmScreen. Each screen callback becomes an
 * Action through the private extensions below, which read the process type, id and times from the
 * route.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Action
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Effect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.State
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailConfirmController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    route: AuthRoute.EmailConfirm,
    resultData: ResultData,
    config: RemoteConfig?,
    resourceMapper: ResourceMapper,
    productType: Config.ProductType,
    navigationActions: DefaultNavigationActions,
    showHelp: () -> Unit
) {
    val context = LocalContext.current
    // Effects, exceptions and the bottom sheet all send notices into this one channel. The screen
    // reads it through receiveAsFlow, so each notice reaches only one collector.
    val noticeSender = remember { Channel<Notice>() }
    val scope = rememberCoroutineScope()
    // A non-null value makes the bottom sheet appear further down. The effect handler sets it, and
    // the sheet's dismiss callback clears it.
    val waitConfirmationData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(value = null) }
    val waitConfirmationBottomSheetState = rememberModalBottomSheetState()

    // Kept with rememberSaveable, so an open expiry dialog is restored after state saving. The
    // bottom-sheet data uses plain remember and is not restored.
    val expireDialogState = rememberSaveable { mutableStateOf(value = false) }

    // Keyed on every argument, so a new handler is built when any input changes. The two
    // MutableState keys are the same objects on each recomposition, so they alone never force a
    // rebuild.
    val effectHandler = remember(
        noticeSender,
        resourceMapper,
        resultData,
        navigationActions,
        route,
        showHelp,
        waitConfirmationData,
        expireDialogState
    ) {
        EmailConfirmEffectHandler(
            noticeSender,
            resourceMapper,
            resultData,
            navigationActions,
            route,
            showHelp,
            waitConfirmationData,
            expireDialogState
        )
    }
    viewModel.effects.observe(effectHandler::handle)

    viewModel.exceptions.observe {
        // The exception itself is not shown; the user always sees the same default error text.
        val message = context.getString(R.string.auth_default_error)
        noticeSender.send(Notice.alert(message))
    }

    // Shows Init until the first state arrives; after that, each state is mapped with the current
    // route.
    val uiState = viewModel.states.observeFlowAsUiState(EmailConfirmUiState.Init) { state ->
        state.toUiState(resourceMapper, route)
    }

    EmailConfirmScreen(
        uiState.value,
        noticeSender.receiveAsFlow(),
        route.isCurrentUserAccountEmail,
        config,
        route.processType,
        productType,
        viewModel::onEmailEntered,
        { code -> viewModel.onCodeChanged(code, route.secretLength) },
        viewModel::onOffersChecked,
        { viewModel.onRetry(route) },
        { viewModel.onCheckExpiration(route) },
        viewModel::onShowHelp,
        { viewModel.onForgot(route) },
        navigationActions::back
    )

    // The dialog's dismiss callback only clears this flag; restarting goes through
    // Action.RestartProcess.
    if (expireDialogState.value) {
        ExpireDialog(
            resourceMapper,
            route.processType,
            viewModel::onRestartProcess,
            { expireDialogState.value = false }
        )
    }

    waitConfirmationData.value?.let {
        WaitConfirmationBottomSheet(
            it,
            waitConfirmationBottomSheetState,
            {
                // The data is cleared inside the block passed to dismiss, which removes the sheet
                // from composition. A later failure with a time can set new data and open it
                // again.
                dismiss(waitConfirmationBottomSheetState, scope) {
                    waitConfirmationData.value = null
                }
            },
            noticeSender
        )
    }

    // With the Unit key, this runs once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(Action.SendAnalyticsForScreen(route.processType))
    }
}

/**
 * nextResendFrom.value is read on every mapping, so each new state uses the route's current resend
 * time.
 */
private fun State.toUiState(resourceMapper: ResourceMapper, route: AuthRoute.EmailConfirm): EmailConfirmUiState =
    mapToUiState(resourceMapper, route.email, route.nextResendFrom.value)

private fun RuntimeViewModel<State, Action, Effect>.onRetry(route: AuthRoute.EmailConfirm) {
    handleAction(Action.Retry(route.processType, route.processId))
}

private fun RuntimeViewModel<State, Action, Effect>.onShowHelp() {
    handleAction(Action.ShowHelp)
}

private fun RuntimeViewModel<State, Action, Effect>.onEmailEntered() {
    handleAction(Action.ToEmailEntered)
}

private fun RuntimeViewModel<State, Action, Effect>.onForgot(route: AuthRoute.EmailConfirm) {
    handleAction(Action.Forgot(route.processType, route.processId))
}

private fun RuntimeViewModel<State, Action, Effect>.onRestartProcess() {
    handleAction(Action.RestartProcess)
}

private fun RuntimeViewModel<State, Action, Effect>.onCheckExpiration(route: AuthRoute.EmailConfirm) {
    // The route's current expireAt value goes with the action, so the expiry check uses the time
    // from when the user acted.
    handleAction(Action.CheckExpiration(route.processType, route.processId, route.expireAt.value))
}

private fun RuntimeViewModel<State, Action, Effect>.onCodeChanged(code: String, codeLength: Int) {
    handleAction(Action.CodeChanged(code, codeLength))
}

private fun RuntimeViewModel<State, Action, Effect>.onOffersChecked(offers: Boolean) {
    handleAction(Action.OffersChecked(offers))
}
