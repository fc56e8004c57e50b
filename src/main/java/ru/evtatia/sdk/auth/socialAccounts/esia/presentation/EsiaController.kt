/*
 * Connects an Esia runtime view model to EsiaScreen by observing its effects, exceptions and
 * states. Effects are routed by type: Open reads OAuth code parameters from the hosting activity's
 * intent and either opens Esia or dispatches Cancel, Finish calls onBack, and the rest go to
 * showEffect. Exceptions and openEsia both post notices into one channel that the screen also
 * receives.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.auth.utils.openEsia
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun EsiaController(
    viewModel: RuntimeViewModel<Esia.State, Esia.Action, Esia.Effect>,
    showEffect: (Esia.Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the same channel survives recomposition and is shared by every sender and the
    // screen.
    val noticeSender = remember { Channel<Notice>() }

    // Inside apply, this is a nullable Intent, so a missing activity or intent makes Open dispatch
    // Cancel.
    context.findActivity()?.intent.apply {
        viewModel.effects.observe { effect ->
            when (effect) {
                is Esia.Effect.Open -> {
                    val contentIntentParameters: EsiaOauthCodeParameters? =
                        this?.getParcelableExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters")
                    if (contentIntentParameters != null) {
                        context.openEsia(contentIntentParameters, noticeSender)
                    } else {
                        viewModel.handleAction(Esia.Action.Cancel)
                    }
                }

                is Esia.Effect.Finish -> onBack.invoke()
                else -> showEffect.invoke(effect)
            }
        }
    }

    viewModel.exceptions.observe {
        // The default rendezvous channel makes send suspend until the screen receives the notice.
        noticeSender.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }

    // Until the first state arrives, the screen shows EsiaUiState.Empty.
    val uiState = viewModel.states.observeFlowAsUiState(EsiaUiState.Empty) { it.mapToUiState() }

    EsiaScreen(
        uiState.value,
        noticeSender,
        onBack,
        {
            viewModel.handleAction(Esia.Action.Open)
        }
    )

}
