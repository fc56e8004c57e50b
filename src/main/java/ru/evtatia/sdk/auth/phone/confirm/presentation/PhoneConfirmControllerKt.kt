/*
 * Connects the phone-code confirmation screen to its runtime view model. User input from the
 * screen becomes view-model actions that carry the route's process type, process id, secret length
 * and expiry. Effects, exceptions and states coming back from the view model turn into notices,
 * dialogs, navigation and the rendered UI state. One notice channel is shared by failure handling,
 * the exception alert, the screen and the wait-confirmation sheet. Two local state holders decide
 * whether the expire dialog and the bottom sheet are drawn after the screen.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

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
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneConfirmController(
    viewModel: RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>,
    route: AuthRoute.PhoneConfirm,
    resultData: ResultData,
    productType: Config.ProductType,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
    showHelp: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so that the same channel survives recomposition. Because the screen reads it
    // through receiveAsFlow, each notice is delivered to one collector only.
    val noticeCh = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()

    // A null value keeps the wait sheet hidden. When handleFailure invokes its callback, the sheet
    // opens with the time value it was given.
    val waitConfirmationBottomSheetData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val bottomSheetState = rememberModalBottomSheetState()

    // This uses rememberSaveable, so the expire dialog stays open across configuration changes.
    // The sheet data above uses plain remember and does not.
    val showExpire = rememberSaveable{ mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneConfirm.Effect.ShowFailure -> {
                noticeCh.handleFailure(effect.failure, resourceMapper) { time ->
                    waitConfirmationBottomSheetData.value = WaitConfirmationBottomSheetData(time)
                }
            }

            PhoneConfirm.Effect.ShowExpireDialog -> showExpire.value = true

            is PhoneConfirm.Effect.ShowNextStep -> {
                // Records the route's phone in the shared result before navigating on to the step
                // chosen by effect.process.
                resultData.phone = route.phone
                navigationActions.navigate(
                    process = effect.process,
                    route = route
                )
            }

            PhoneConfirm.Effect.ResetProcess -> {
                navigationActions.reset()
            }

            PhoneConfirm.Effect.ShowHelp -> showHelp.invoke()
        }
    }

    // Every exception is shown as the same generic alert, and nothing from the exception itself is
    // displayed.
    viewModel.exceptions.observe {
        noticeCh.send(Notice.alert(text = context.getString(R.string.auth_default_error)))
    }

    // Each state is mapped together with values from the route, and Init is shown until the first
    // state is mapped. nextResendFrom and expireAt are read through .value at the moment of
    // mapping or action.
    val uiState = viewModel.states.observeFlowAsUiState(
        PhoneConfirmUiState.Init,
        mapper = { state ->
            state.mapToUiState(
                resourceMapper = resourceMapper,
                phone = route.phone,
                secretLength = route.secretLength,
                nextResendFrom = route.nextResendFrom.value
            )
        }
    ).value

    PhoneConfirmScreen(
        state = uiState,
        notices = remember { noticeCh.receiveAsFlow() },
        onBack = navigationActions::back,
        onReload = {
            viewModel.handleAction(PhoneConfirm.Action.Retry(route.processType, route.processId))
        },
        onValueChange = { code ->
            val action = PhoneConfirm.Action.CodeChanged(
                code = code,
                secretLength = route.secretLength,
                processType = route.processType,
                processId = route.processId,
                expiredAt = route.expireAt.value
            )
            viewModel.handleAction(action)
        },
        onHelpClick = {
            viewModel.handleAction(PhoneConfirm.Action.ShowHelp)
        },
        onForgot = {
            viewModel.handleAction(PhoneConfirm.Action.Forgot(route.processType, route.processId))
        },
        processType = route.processType,
        productType = productType,
    )

    if (showExpire.value){
        // The first callback restarts the process. Only the second callback clears the flag that
        // shows this dialog.
        ExpireDialog(
            resourceMapper,
            route.processType,
            {
                viewModel.handleAction(PhoneConfirm.Action.RestartProcess)
            },
            {
                showExpire.value = false
            }
        )
    }

    waitConfirmationBottomSheetData.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = bottomSheetState,
            onDismiss = {
                dismiss(bottomSheetState, coroutineScope) {
                    waitConfirmationBottomSheetData.value = null
                }
            },
            notices = noticeCh,
        )
    }

    // The Unit key runs this once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(PhoneConfirm.Action.SendAnalyticsForScreen(route.processType))
    }
}
