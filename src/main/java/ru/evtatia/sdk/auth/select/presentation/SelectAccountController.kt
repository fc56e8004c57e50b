/*
 * Wires the account-selection view model to its screen, the expiry dialog and navigation. Clicks
 * on the screen become actions built from the route's process data. Effects from the view model
 * either navigate to a step, reset the flow, post an error notice or open the expiry dialog. The
 * dialog flag and the notice channel are the only local state, and an analytics action is sent
 * whenever the composable enters composition.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun SelectAccountController(
    viewModel: RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>,
    route: AuthRoute.SelectAccount,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    // The channel is remembered so the same instance survives recomposition; both the effect
    // handler and the exception handler send into it, and it is passed to the screen as
    // noticeChannel.
    val noticeSender = remember { Channel<Notice>() }
    // Kept with rememberSaveable, so an open expiry dialog stays open across configuration
    // changes; ShowExpireDialog sets it and only the dialog's dismiss callback clears it.
    var expireDialogState = rememberSaveable { mutableStateOf(false) }
    // Each step effect passes its own process object to navigation together with the current
    // route.
    viewModel.effects.observe { effect ->
        when (effect) {
            is SelectAccount.Effect.ShowExpireDialog -> expireDialogState.value = true
            is SelectAccount.Effect.ShowFailure -> noticeError(noticeSender, resourceMapper.map(effect.failure))

            is SelectAccount.Effect.ShowEnrollmentStep -> navigationActions.navigate(effect.enrollmentProcess, route)
            is SelectAccount.Effect.ShowLoginStep -> navigationActions.navigate(effect.loginProcess, route)
            is SelectAccount.Effect.ShowRegistrationStep -> navigationActions.navigate(effect.registrationProcess, route)
            is SelectAccount.Effect.ShowPasswordRecoveryStep -> navigationActions.navigate(effect.passwordRecoveryProcess, route)

            is SelectAccount.Effect.ResetProcess -> navigationActions.reset()
        }
    }
    // Any exception is shown as the same generic alert string, not its own message.
    viewModel.exceptions.observe {
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Until the state flow emits, the screen is drawn with SelectAccountUiState.Content as the
    // initial value.
    SelectAccountScreen(
        state = viewModel.states.observeFlowAsUiState(SelectAccountUiState.Content, SelectAccount.State::mapToUiState).value,
        noticeChannel = noticeSender,
        processType = route.processType,
        productType = config.productType,
        remoteConfig = config.remoteConfig,
        accounts = route.accounts,
        showServices = config.showServices,
        showNewAccountInformer = config.showNewAccountInformer,
        onBackClick = navigationActions::back,
        onCreateNewAccountClick = { viewModel.handleAction(SelectAccount.Action.CreateNewAccount(route.processId, route.prefilledEmail, route.isAddedToBackStack, route.processType)) },
        onAccountClick = { viewModel.handleAction(SelectAccount.Action.SelectAccount(it, route.processType, route.processId, route.expireAt?.value)) }
    )

    // Confirming sends RestartProcess but does not clear the flag here; only dismissal hides the
    // dialog.
    if (expireDialogState.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onConfirm = { viewModel.handleAction(SelectAccount.Action.RestartProcess) },
            onDismiss = { expireDialogState.value = false }
        )
    }

    // Send analytics
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs on entering composition, not on each recomposition.
        viewModel.handleAction(SelectAccount.Action.SendAnalyticsForScreen(route.processType))
    }
}
