/*
 * Connects the login-entry screen to its runtime view model. It watches effects and exceptions,
 * maps view-model state to UI state and sends user input back as actions. Failure effects go
 * through handleLoginFailure, which shows a notice, calls forced registration, or sets the shared
 * bottom-sheet state that opens the wait-confirmation sheet. Next-step effects pass through
 * putLogin before navigation, so the entered login is stored in resultData or copied into an email
 * process. The expiry dialog and the password-recovery dialog keep their visibility in saveable
 * state, but the bottom-sheet data uses plain remember and is not saved.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoginEnterController(
    viewModel: RuntimeViewModel<LoginEnter.State, LoginEnter.Action, LoginEnter.Effect>,
    route: AuthRoute.LoginEnter,
    resultData: ResultData,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
    forceRegistration: () -> Unit
) {
    val context = LocalContext.current
    // One remembered channel feeds notices from effects, exceptions and the bottom sheet into the
    // screen through receiveAsFlow. A default Channel() has no buffer, so each send suspends until
    // the screen collects it.
    val noticeSender = remember { Channel<Notice>() }
    val scope = rememberCoroutineScope()
    // A non-null value makes the wait-confirmation sheet appear below. Only handleLoginFailure
    // sets it, and only the sheet's dismiss callback clears it.
    val waitConfirmationBottomSheetData: MutableState<WaitConfirmationBottomSheetData?> =
        remember {
            mutableStateOf(null)
        }
    val bottomSheetState = rememberModalBottomSheetState()
    val expireDialogState = rememberSaveable { mutableStateOf(false) }
    // This starts from route.passwordRecoverySuccess. Once the dialog is dismissed, the saved
    // false value stays in effect even though the route flag is unchanged.
    val showPasswordRecoverySuccessDialog = rememberSaveable {
        mutableStateOf(route.passwordRecoverySuccess)
    }

    viewModel.effects.observe { effect ->
        when (effect) {
            is LoginEnter.Effect.ShowFailure -> handleLoginFailure(
                config,
                forceRegistration,
                noticeSender,
                resourceMapper,
                context,
                waitConfirmationBottomSheetData,
                effect.failure
            )
            is LoginEnter.Effect.ShowExpireDialog -> {
                expireDialogState.value = true
            }
            is LoginEnter.Effect.ShowNextStep -> navigationActions.navigate(
                putLogin(effect.process, resultData, effect.value),
                route
            )
            is LoginEnter.Effect.ResetProcess -> navigationActions.reset()
        }
    }
    // Any exception from the view model shows the same generic alert text, and its details are not
    // shown to the user.
    viewModel.exceptions.observe {
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // The screen shows LoginEnterUiState.Init until the view model emits its first state.
    val uiState by viewModel.states.observeFlowAsUiState(LoginEnterUiState.Init) { it.mapToUiState() }
    // The lambda is keyed on navigationActions, so the screen gets the same callback instance
    // until that object changes.
    val onBackClicked = remember(navigationActions) {
        { navigationActions.back() }
    }
    LoginEnterScreen(
        uiState,
        noticeSender.receiveAsFlow(),
        onBackClicked,
        onLoginChanged = {
            viewModel.handleAction(LoginEnter.Action.LoginChanged(it))
        }
    ) {
        // The trailing callback sends CheckExpiration with the route's process id and expiry
        // value. The view model answers through the effects handled above.
        viewModel.handleAction(
            LoginEnter.Action.CheckExpiration(
                route.processId,
                route.expireAt.value
            )
        )
    }
    waitConfirmationBottomSheetData.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = bottomSheetState,
            onDismiss = {
                bottomSheetState.dismiss(scope) {
                    // The data is cleared in the block passed to dismiss rather than right away in
                    // onDismiss.
                    waitConfirmationBottomSheetData.value = null
                }
            },
            notices = noticeSender
        )
    }
    if (expireDialogState.value) {
        // Confirming sends RestartProcess. Dismissing only hides the dialog and sends nothing to
        // the view model.
        ExpireDialog(resourceMapper,
            route.processType,
            onConfirm = {
                viewModel.handleAction(LoginEnter.Action.RestartProcess)
            },
            onDismiss = {
                expireDialogState.value = false
            }
        )
    }

    if (showPasswordRecoverySuccessDialog.value) {
        YmPasswordRecoverySuccessDialog(onRetry = {
            viewModel.handleAction(LoginEnter.Action.RestartProcess)
        }, onDismiss = {
            showPasswordRecoverySuccessDialog.value = false
        })
    }
}

@Composable
private fun YmPasswordRecoverySuccessDialog(onRetry: () -> Unit, onDismiss: () -> Unit) {
    YmAlertDialog(
        title = androidx.compose.ui.res.stringResource(id = R.string.auth_password_recovery_success_dialog_title),
        message = androidx.compose.ui.res.stringResource(id = R.string.auth_password_recovery_success_dialog_description),
        positiveButtonText = androidx.compose.ui.res.stringResource(id = R.string.auth_password_recovery_success_dialog_action),
        onPositiveClick = onRetry,
        onDismissRequest = onDismiss
    )
}

/**
 * Branch order matters. IllegalParametersFailure is checked first, and account-not-found only
 * leads to registration when auto-enrollment is enabled. Any other failure, including
 * account-not-found with the flag off, goes to handleFailure, which may pass a wait object for the
 * confirmation sheet.
 */
private suspend fun handleLoginFailure(
    config: Config,
    forceRegistration: () -> Unit,
    noticeSender: Channel<Notice>,
    resourceMapper: ResourceMapper,
    context: Context,
    waitConfirmationBottomSheetData: MutableState<WaitConfirmationBottomSheetData?>,
    failure: Failure
) {
    when {
        // Only an invalid login value is reported; other illegal parameters are ignored
        failure is IllegalParametersFailure -> {
            // For example, parameterNames of ["value"] shows the notice, while ["password"] or
            // null shows nothing, because a null list compares as not true.
            if (failure.parameterNames?.contains("value") == true) {
                noticeSender.noticeError(context.getString(R.string.auth_login_illegal_value_error))
            }
        }
        config.enableAutoEnrollment && failure is FeatureFailure && failure.error is ErrorAccountNotFound -> {
            forceRegistration()
        }
        else -> noticeSender.handleFailure(failure, resourceMapper) { wait ->
            waitConfirmationBottomSheetData.value = WaitConfirmationBottomSheetData(wait)
        }
    }
}

/**
 * A phone process is returned as is, with its phone stored in resultData as a side effect. An
 * email process is copied with the typed value as its value, and any other process passes through
 * unchanged.
 */
private fun putLogin(process: LoginProcess, resultData: ResultData, value: String): LoginProcess {
    return when (process) {
        is LoginProcessConfirmPhone -> process.also  { resultData.phone = it.phone }
        is LoginProcessConfirmEmail -> process.copy(value = value)
        else -> process
    }
}
