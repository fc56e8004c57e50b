/*
 * Connects a SberId runtime view model to its screen. Effects from the view model either finish
 * the screen, raise a local access dialog, launch the Sber app through openSbol with extras read
 * from the host activity's intent, or pass through to showEffect. View model exceptions become
 * alert notices sent through a remembered channel, which the screen reads as a flow. Dialog
 * confirm and screen retry both send Open, while cancel sends Cancel.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.auth.utils.openSbol
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun SberIdController(
    viewModel: RuntimeViewModel<SberId.State, SberId.Action, SberId.Effect>,
    dialogTitle: String,
    showEffect: (effect: SberId.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so one channel lasts across recompositions; openSbol and the exception handler
    // post notices into it for the screen to show.
    val noticeSender = remember { Channel<Notice>() }
    // rememberSaveable keeps the dialog open across configuration changes.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    // Null when no activity hosts the composition; then the Open effect falls back to Cancel.
    val oauthIntent = context.findActivity()?.intent
    viewModel.effects.observe { effect: SberId.Effect ->
        when (effect) {
            is SberId.Effect.Finish -> onBack()
            is SberId.Effect.OpenSberDialog -> showDialog = true
            is SberId.Effect.Open -> {
                val redirectUri = oauthIntent?.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl")
                val oauthCodeParameters = oauthIntent
                    ?.getParcelableExtra<SberOauthCodeParameters>("ru.evtatia.sdk.auth.sberOauthCodeParameters")
                // Both extras must be present; if either is missing, the flow is cancelled instead
                // of launching.
                if (redirectUri != null && oauthCodeParameters != null) {
                    context.openSbol(oauthCodeParameters, redirectUri, noticeSender)
                } else {
                    viewModel.handleAction(SberId.Action.Cancel)
                }
            }

            else -> showEffect(effect)
        }
    }

    viewModel.exceptions.observe {
        // The exception itself is not shown, so every failure gives the same generic message.
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Until the first state arrives, the screen renders SberIdUiState.Empty.
    val state = viewModel.states.observeFlowAsUiState(
        initial = SberIdUiState.Empty,
        mapper = { it: SberId.State -> it.mapToUiState() }
    ).value

    SberIdScreen(
        state = state,
        notices = noticeSender.receiveAsFlow(),
        onBack = onBack,
        onRetry = { viewModel.handleAction(SberId.Action.Open) }
    )
    // The flag is set only by OpenSberDialog and cleared here only by onDismiss; confirm and
    // cancel do not clear it themselves.
    if (showDialog) {
        ShowAccessDialog(
            dialogTitle = dialogTitle,
            onConfirm = { viewModel.handleAction(SberId.Action.Open) },
            onCancel = { viewModel.handleAction(SberId.Action.Cancel) },
            onDismiss = { showDialog = false },
        )
    }
}

/**
 * Wraps YmAlertDialog with a fixed message and button texts; only the title comes from the caller.
 */
@Composable
private fun ShowAccessDialog(
    dialogTitle: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    val message = stringResource(R.string.auth_allow_access_dialog_message)
    val confirmText = stringResource(R.string.auth_loading_social_account_dialog_ok)
    val cancelText = stringResource(R.string.auth_loading_social_account_dialog_cancel)
    YmAlertDialog(
        title = dialogTitle,
        message = message,
        positiveButtonText = confirmText,
        negativeButtonText = cancelText,
        onPositiveClick = onConfirm,
        onNegativeClick = onCancel,
        onDismissRequest = onDismiss,
    )
}
