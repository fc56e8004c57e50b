/*
 * Connects the email-entry view model to its screen, navigation, the two-factor confirmation
 * activity and two overlays. Effects from the view model are dispatched here: failures become a
 * notice, the expire dialog or the wait-confirmation sheet, and next steps either navigate or
 * launch two-factor confirmation, whose result comes back as a ConfirmEmail action. One remembered
 * Notice channel is written by failure handling, exception handling and the sheet, and the screen
 * reads it as a flow. View model states are mapped to UI state, and screen analytics are sent once
 * when the composable enters composition.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.material3.ExperimentalMaterial3Api as ExperimentalMaterialApi
import androidx.compose.material3.SheetState as ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EmailEnterController(
    viewModel: RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>,
    route: AuthRoute.EmailEnter,
    config: Config,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
) {
    val context = LocalContext.current
    // Remembered so every producer and the screen share one channel across recompositions; with
    // the default rendezvous capacity, send suspends until the screen's collector takes the
    // notice.
    val noticeSender = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // Plain remember, so the sheet data is lost on configuration change, while the expire flag
    // below uses rememberSaveable and survives recreation.
    val showWaitConfirmationBottomSheet = remember {
        mutableStateOf<WaitConfirmationBottomSheetData?>(null)
    }
    val modalBottomSheetState = rememberModalBottomSheetState(
    )

    val showExpireDialog = rememberSaveable { mutableStateOf(false) }

    // Result of the two-factor confirmation screen
    val twoFaLauncher: ActivityResultLauncher<Intent> = rememberLauncherForActivityResult(
        StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Confirms the route's processId, not the authProcessId that was passed to launch2fa.
            viewModel.handleAction(EmailEnter.Action.ConfirmEmail(route.processId))
        } else {
            // On cancel or any other non-OK result, navigates back only when the route was not
            // added to the back stack.
            if (!route.isAddedToBackStack) navigationActions.back()
        }
    }

    // Built anew on each composition; every two-factor event, whatever its kind, becomes the same
    // SendAnalyticsFromTwoFa action, and the event itself is not read.
    val twoFaAnalyticsLogger = object : AnalyticsLogger {
        override fun onNewEvent(event: AnalyticsEvent) {
            viewModel.handleAction(EmailEnter.Action.SendAnalyticsFromTwoFa(route.processType))
        }
    }

    fun launch2fa(processId: String) {
        // Registers the logger before each launch so the two-factor module reports to this
        // screen's view model.
        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(twoFaAnalyticsLogger)
        // An empty access token is turned into null by takeIf, so only a non-empty token is passed
        // to the two-factor config.
        twoFaLauncher.launch(
            EvtaTiaTwoFa.confirm(
                context,
                ru.evtatia.sdk.two_fa.Config(
                    processId,
                    config.apiHost,
                    config.accessToken?.takeIf { it.isNotEmpty() },
                    config.confirmationHelpActionVisible,
                    config.style,
                )
            )
        )
    }

    viewModel.effects.observe { effect ->
        when (effect) {
            is EmailEnter.Effect.ShowFailure -> {
                // An expired registration process skips the generic handler and opens the expire
                // dialog; other failures go to handleFailure, whose repeatAt callback opens the
                // wait-confirmation sheet.
                if (effect.failure is FeatureFailure &&
                    effect.failure.error is RegistrationProcessError.ProcessExpired
                )
                    showExpireDialog.value = true
                else handleFailure(noticeSender, effect.failure, resourceMapper) { repeatAt ->
                    showWaitConfirmationBottomSheet.value = WaitConfirmationBottomSheetData(repeatAt)
                }
            }

            is EmailEnter.Effect.ShowNextStep -> {
                navigationActions.navigate(effect.process, route)
            }

            is EmailEnter.Effect.ShowNextRegistrationStep -> {
                // Both two-factor variants launch the confirmation activity with their
                // authProcessId; any other process is handed to the navigator, as for
                // ShowNextStep.
                when (effect.process) {
                    is RegistrationProcess.Require2faEmail -> {
                        launch2fa(effect.process.authProcessId)
                    }

                    is RegistrationProcess.Require2faPhone -> {
                        launch2fa(effect.process.authProcessId)
                    }

                    else -> {
                        navigationActions.navigate(effect.process, route)
                    }
                }
            }

            is EmailEnter.Effect.ResetProcess -> {
                navigationActions.reset()
            }

            is EmailEnter.Effect.ShowExpireDialog -> {
                showExpireDialog.value = true
            }
        }
    }

    // Any exception from the view model is shown as the same generic alert, with no detail from
    // the exception.
    viewModel.exceptions.observe {
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Content(true) is shown until the first state arrives; each later state is mapped through
    // resourceMapper.
    val uiState = viewModel.states.observeFlowAsUiState(
        EmailEnterUiState.Content(true)
    ) { state ->
        state.mapToUiState(resourceMapper)
    }

    // The flow is remembered so recomposition does not hand the screen a new flow; the prefilled
    // email takes the route's value first and falls back to the config.
    EmailEnterScreen(
        uiState.value,
        remember { noticeSender.receiveAsFlow() },
        config,
        remoteConfig,
        config.productType == Config.ProductType.WEBBANKIR,
        route.prefilledEmail ?: config.prefilledData?.email,
        viewModel::onEmailChanged,
        navigationActions::back,
        { viewModel.onCheckExpiration(route) },
    )

    // Dismissing only clears the flag; restarting goes through onRestartProcess.
    if (showExpireDialog.value) {
        ExpireDialog(
            resourceMapper,
            route.processType,
            viewModel::onRestartProcess,
            { showExpireDialog.value = false },
        )
    }

    // The sheet stays composed while its data is non-null; the close callback passes the data
    // reset to dismiss as its hide lambda, using the composition's coroutine scope.
    showWaitConfirmationBottomSheet.value?.let {
        WaitConfirmationBottomSheet(
            it,
            modalBottomSheetState,
            {
                modalBottomSheetState.dismissBottomSheet(coroutineScope) {
                    showWaitConfirmationBottomSheet.value = null
                }
            },
            noticeSender,
        )
    }

    // The constant key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(true) {
        viewModel.handleAction(EmailEnter.Action.SendAnalyticsForScreen(route.processType))
    }
}

private fun RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>.onEmailChanged(
    email: String,
) {
    handleAction(EmailEnter.Action.ChangeEmail(email))
}

private fun RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>.onRestartProcess() {
    handleAction(EmailEnter.Action.RestartProcess)
}

private fun RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>.onCheckExpiration(
    route: AuthRoute.EmailEnter,
) {
    // A route without expireAt passes null as the expiry value.
    handleAction(EmailEnter.Action.CheckExpiration(route.processType, route.processId, route.expireAt?.value))
}

@OptIn(ExperimentalMaterialApi::class)
private fun ModalBottomSheetState.dismissBottomSheet(
    coroutineScope: CoroutineScope,
    hide: () -> Unit,
) {
    // Delegates to the shared dismiss extension, keeping the call site here typed to the aliased
    // sheet state.
    dismiss(coroutineScope, hide)
}
