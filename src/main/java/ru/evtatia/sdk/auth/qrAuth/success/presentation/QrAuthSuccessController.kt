/*
 * Connects the success screen's view model to its Android host. Close effects finish the activity
 * with RESULT_OK. Exceptions become a generic alert notice, sent through a channel that the screen
 * reads as a flow. The screen's close callback and the system back press both send the Close
 * action, so exiting always goes through the view model.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun QrAuthSuccessController(
    viewModel: RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>,
    config: QrAuthConfig
) {
    val localContext = LocalContext.current

    val localActivity = LocalActivity.current

    // remember keeps one channel across recompositions; with default rendezvous capacity, send
    // suspends until the screen collects the notice.
    val noticeChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { effect ->
        val activity = localActivity

        when (effect) {
            QrAuthSuccess.Effect.CloseScreen -> {

                // Without a hosting activity the effect is dropped and nothing finishes.
                activity ?: return@observe

                activity.setResult(Activity.RESULT_OK)
                activity.finish()

                return@observe
            }
        }
    }

    viewModel.exceptions.observe { exception ->
        val context = localContext
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    QrAuthSuccessScreen(
        noticeChannel.receiveAsFlow(),
        config,
        { viewModel.handleAction(QrAuthSuccess.Action.Close) }
    )

    // Back does not finish directly; it waits for the CloseScreen effect.
    BackHandler(onBack = { viewModel.handleAction(QrAuthSuccess.Action.Close) })
}
