/*
 * Connects the view model to the screen: effects finish the hosting activity with a result or push
 * an error notice into a channel the screen reads, states are mapped to UI states, and screen
 * events become actions. The first composition sends Load, and Retry sends it again. All actions
 * carry the same client id, scopes and token this composable was given.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** The extra of the RESULT_OK intent that holds the issued token. */
const val EXTRA_AUX_TOKEN = "ru.evtatia.sdk.auth.AuxToken"

/**
 * Asks the user to let the app [clientId] act with [scopes] on their behalf ([accessToken] is
 * theirs). Allow finishes the hosting activity with RESULT_OK and the token; Deny and close finish
 * it with RESULT_CANCELED.
 */
@Composable
fun AuxTokenIssueController(
    viewModel: RuntimeViewModel<AuxTokenIssue.State, AuxTokenIssue.Action, AuxTokenIssue.Effect>,
    clientId: String,
    scopes: List<String>,
    accessToken: String,
    resourceMapper: ResourceMapper,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // remember keeps one channel across recompositions; with receiveAsFlow each notice is taken by
    // one collector, the screen.
    val notices = remember { Channel<Notice>() }
    val noticeFlow = remember(notices) { notices.receiveAsFlow() }

    viewModel.effects.observe { effect ->
        when (effect) {
            is AuxTokenIssue.Effect.FinishWithToken -> activity?.apply {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_AUX_TOKEN, effect.auxToken))
                finish()
            }
            is AuxTokenIssue.Effect.Cancel -> activity?.apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            is AuxTokenIssue.Effect.ShowFailure -> notices.noticeError(resourceMapper.map(effect.failure))
        }
    }
    // Exceptions from the view model's work get a generic error alert, not a failure-specific
    // text.
    viewModel.exceptions.observe {
        notices.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The screen shows Progress until the first state arrives.
    val state by viewModel.states.observeFlowAsUiState(AuxTokenIssueUiState.Progress as AuxTokenIssueUiState) {
        it.mapToUiState(resourceMapper)
    }
    val load = { viewModel.handleAction(AuxTokenIssue.Action.Load(clientId, scopes, accessToken)) }
    val deny = { viewModel.handleAction(AuxTokenIssue.Action.Deny) }

    AuxTokenIssueScreen(
        state = state,
        notices = noticeFlow,
        onBack = deny,
        onAccess = { viewModel.handleAction(AuxTokenIssue.Action.Issue(clientId, scopes, accessToken)) },
        onDeny = deny,
        onRetry = load,
    )
    // System back, the screen's back and Deny all send Deny, so backing out reports
    // RESULT_CANCELED just as Deny does.
    BackHandler(onBack = deny)

    // Runs once per composition; a recreated activity composes anew, so Load is sent again.
    LaunchedEffect(Unit) { load() }
}
