/*
 * Connects the failure view model to its Compose screen and a support bottom sheet. View-model
 * effects trigger side effects: opening the sheet, starting a phone call or email through context
 * helpers, or finishing the flow. Exceptions become alert notices sent through a channel that the
 * screen reads as a flow. Screen and sheet callbacks send user actions to handleAction, so most
 * taps return as effects. The sheet-visibility flag is shared by the effect handler and the
 * sheet's dismiss callback.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import kotlinx.coroutines.flow.receiveAsFlow
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope

import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheet
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.callPhone
import ru.evtatia.sdk.auth.utils.sendEmail
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthFinishingFailureController(
    viewModel: RuntimeViewModel<AuthFinishingFailure.State, AuthFinishingFailure.Action, AuthFinishingFailure.Effect>,
    supportPhone: String,
    supportEmail: String,
    failure: String,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Remembered so recomposition keeps one channel. It is a rendezvous channel, so each send
    // suspends until the screen's flow collects the notice.
    val notices = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // Set to true only by the ShowContactsDialog effect. It is cleared only in the dismiss
    // callback passed to sheetState.dismiss.
    var isShowSupportBottomSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    viewModel.effects.observe { effect ->
        when (effect) {
            is AuthFinishingFailure.Effect.ShowContactsDialog -> {
                isShowSupportBottomSheet.value = true
            }
            is AuthFinishingFailure.Effect.CallPhone -> {
                context.callPhone(supportPhone, notices)
            }
            is AuthFinishingFailure.Effect.SendEmail -> {
                context.sendEmail(supportEmail, noticeSender = notices)
            }
            is AuthFinishingFailure.Effect.Finish -> {
                // The screen's close callback reaches the same helper directly, without going
                // through the view model.
                activity.finish(navigationActions)
            }
        }
    }
    viewModel.exceptions.observe {
        notices.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Init is shown until the first state arrives. Each later state is mapped together with the
    // failure text.
    val uiState = viewModel.states.observeFlowAsUiState(AuthFinishingFailureUiState.Init) {
        it.mapToUiState(failure)
    }

    AuthFinishingFailureScreen(
        uiState.value,
        remember { notices.receiveAsFlow() },
        {
            viewModel.handleAction(AuthFinishingFailure.Action.OpenContacts)
        },
        {
            viewModel.handleAction(AuthFinishingFailure.Action.Confirm)
        },
        {
            activity.finish(navigationActions)
        }
    )

    // The sheet exists only while the flag is true, so clearing the flag removes it from
    // composition.
    if(isShowSupportBottomSheet.value) {
        SupportBottomSheet(
            supportPhone,
            sheetState,
            {
                viewModel.handleAction(AuthFinishingFailure.Action.OpenEmail)
            },
            {
                viewModel.handleAction(AuthFinishingFailure.Action.OpenPhone)
            },
            {
                sheetState.dismiss(coroutineScope) {
                    isShowSupportBottomSheet.value = false
                }
            }
        )
    }
}

/**
 * Only an AuthEntryActivity cancels the whole process. Any other activity, or a null one, resets
 * navigation instead.
 */
private fun Activity?.finish(actions: DefaultNavigationActions) {
    if (this is AuthEntryActivity) {
        actions.cancelProcess()
    } else {
        actions.reset()
    }
}
