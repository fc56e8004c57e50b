/*
 * Connects the QR auth info screen to its runtime view model. States are mapped to UI state and
 * rendered, user taps and back presses become actions, and effects drive navigation. The close and
 * failure effects also queue a background job that declines the pending process, using the route's
 * process id and the config's credentials. View model exceptions reach the screen as an alert
 * notice sent through a channel. Loading starts once, on first composition.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun QrAuthInfoController(
    viewModel: RuntimeViewModel<QrAuthInfo.State, QrAuthInfo.Action, QrAuthInfo.Effect>,
    route: QrAuthRoute.AuthInfo,
    config: Config,
    resourceMapper: ResourceMapper,
    showFailureScreen: (Failure) -> Unit,
    showSuccessScreen: () -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // remember keeps one channel across recompositions; the default rendezvous channel makes send
    // suspend until the screen's flow collects the notice.
    val sender = remember { Channel<Notice>() }

    // Hands the decline of the pending QR auth process to a background worker
    fun enqueueDeclineWorker() {
        // Only primitive values go into the work Data; the access token and API host travel under
        // the logout keys.
        val inputData = workDataOf(
            "processId" to route.processId,
            "applicationUserAgent" to config.applicationUserAgent,
            "logoutToken" to config.accessToken,
            "logoutBaseURL" to config.apiHost,
            "isDebugMode" to config.isDebugMode,
        )
        val request = OneTimeWorkRequestBuilder<QrAuthDeclineWorker>()
            .setInputData(inputData)
            .build()
        // WorkManager runs the request independently of this composition, so the decline can
        // finish after the activity is gone.
        WorkManager.getInstance(context).enqueue(request)
    }

    // Only the close and failure effects decline; the success effect just navigates.
    viewModel.effects.observe { effect ->
        when (effect) {
            is QrAuthInfo.Effect.CloseScreen -> {
                enqueueDeclineWorker()
                // With no hosting activity, the decline is still queued but nothing is finished.
                activity?.let {
                    it.setResult(Activity.RESULT_CANCELED)
                    it.finish()
                }
            }
            is QrAuthInfo.Effect.ShowFailureScreen -> {
                enqueueDeclineWorker()
                showFailureScreen(effect.failure)
            }
            is QrAuthInfo.Effect.ShowSuccessScreen -> showSuccessScreen()
        }
    }
    viewModel.exceptions.observe {
        sender.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }
    // Shows Progress until the first state arrives.
    val state by viewModel.states.observeFlowAsUiState(QrAuthInfoUiState.Progress) {
        it.mapToUiState(resourceMapper)
    }

    QrAuthInfoScreen(
        state,
        sender.receiveAsFlow(),
        config.qrAuthConfig,
        { viewModel.handleAction(QrAuthInfo.Action.Close) },
        { viewModel.handleAction(QrAuthInfo.Action.Accept(route.processId)) },
        { viewModel.handleAction(QrAuthInfo.Action.Deny) },
        { viewModel.handleAction(QrAuthInfo.Action.LoadInfo(route.processId)) },
    )

    // The back press reuses the Close action, so it takes the same path as the close button.
    BackHandler {
        viewModel.handleAction(QrAuthInfo.Action.Close)
    }

    // The Unit key runs this once per entry into composition; the screen's retry lambda sends the
    // same LoadInfo again.
    LaunchedEffect(Unit) {
        viewModel.handleAction(QrAuthInfo.Action.LoadInfo(route.processId))
    }
}
