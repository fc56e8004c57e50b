/*
 * Connects the PasswordFinish view model to the screen, the hosting activity and auth navigation.
 * View model effects either reset the in-app navigation or start a separate login activity, and
 * that activity's result goes back to the view model as an action. Exceptions become alert notices
 * that travel through a channel to the screen. Back presses and the screen's close callback finish
 * the hosting activity.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import kotlinx.coroutines.flow.receiveAsFlow
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun PasswordFinishController(
    viewModel: RuntimeViewModel<PasswordFinish.State, PasswordFinish.Action, PasswordFinish.Effect>,
    route: AuthRoute.PasswordFinish,
    config: Config,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    val currentActivity = LocalActivity.current

    // Finishes the hosting activity with result code 100 and the given data
    fun finishProcess(data: Intent? = null) {
        // LocalActivity is null when no activity hosts this composition, and then neither the
        // result is set nor the activity finished.
        if (currentActivity != null) {
            currentActivity.setResult(100, data)
            currentActivity.finish()
        }
    }

    // The channel is remembered so it survives recomposition. Its default rendezvous capacity
    // means send suspends until the screen collects the notice.
    val noticeSender = remember { Channel<Notice>() }
    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A successful result that carries no data sends no action.
                if (data != null) {
                    viewModel.handleAction(PasswordFinish.Action.CloseWithResult(data))
                }
            } else {
                // Any code other than RESULT_OK, including a user cancel, is reported as
                // CancelLogin.
                viewModel.handleAction(PasswordFinish.Action.CancelLogin)
            }
        }
    )
    viewModel.effects.observe { effect ->
        when (effect) {
            PasswordFinish.Effect.ShowLogin -> {
                // For WEBBANKIR the login stays in the current navigation graph. Other products
                // start a separate auth activity with the same config switched to LOGIN.
                if (config.productType == Config.ProductType.WEBBANKIR) {
                    navigationActions.reset()
                } else {
                    resultLauncher.launch(
                        EvtaTiaAuth.auth(
                            context,
                            config.copy(processType = Config.ProcessType.LOGIN)
                        )
                    )
                }
            }
            is PasswordFinish.Effect.FinishWithResult -> {
                finishProcess(effect.data)
            }
        }
    }
    viewModel.exceptions.observe {
        // Every exception, whatever its type, maps to the same generic error alert.
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Login is shown until the first state arrives and is mapped.
    val uiState by viewModel.states.observeFlowAsUiState(PasswordFinishUiState.Login) {
        it.mapToUiState()
    }

    PasswordFinishScreen(
        uiState,
        remember { noticeSender.receiveAsFlow() },
        ::finishProcess,
        { viewModel.handleAction(PasswordFinish.Action.Login) }
    )

    BackHandler {
        finishProcess()
    }

    // The constant key runs this once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(null) {
        viewModel.handleAction(PasswordFinish.Action.SendAnalyticsForScreen(route.processType))
    }
}
