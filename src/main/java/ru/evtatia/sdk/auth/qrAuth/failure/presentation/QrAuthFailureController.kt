/*
 * Connects the QR auth failure view model to the host activity and to the screen composable. The
 * screen gets the view model's state mapped to UI state, and back presses and retry taps go back
 * as actions. Effects end the activity with a result code. Exceptions become alert notices sent
 * through a channel that the screen reads.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun QrAuthFailureController(
    viewModel: RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>,
    route: QrAuthRoute.AuthFailure
) {
    val context = LocalContext.current
    // This can be null outside an activity, and then the effects below set no result and finish
    // nothing.
    val activity = LocalActivity.current
    // The channel is remembered so it survives recomposition. Its default capacity is rendezvous,
    // so each send waits until the screen receives the notice.
    val notificationChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { effect ->
        when (effect) {
            QrAuthFailureContract.Effect.CloseScreen -> {
                // The result must be set before finish so the caller receives the cancel code.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
            QrAuthFailureContract.Effect.ShowScanScreen -> {
                // Result code that asks the caller to show the scan screen again
                activity?.setResult(200)
                activity?.finish()
            }
        }
    }
    viewModel.exceptions.observe {
        notificationChannel.send(Notice.alert(context.getString(AuthR.string.auth_default_error)))
    }

    // Content(route.failure) is shown until the first state arrives; after that, each state is
    // mapped using the same failure from the route.
    QrAuthFailureScreen(
        state = viewModel.states.observeFlowAsUiState(
            QrAuthFailureUiState.Content(route.failure)
        ) {
            it.mapToUiState(route.failure)
        }.value,
        notices = notificationChannel,
        onBack = { viewModel.handleAction(QrAuthFailureContract.Action.Close) },
        onRetryScan = { viewModel.handleAction(QrAuthFailureContract.Action.RetryScan) }
    )
    // System back is sent through the same Close action as the top bar icon, so the view model
    // decides how to close.
    BackHandler { viewModel.handleAction(QrAuthFailureContract.Action.Close) }
}
