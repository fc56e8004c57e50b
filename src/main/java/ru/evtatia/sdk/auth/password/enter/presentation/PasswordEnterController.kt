/*
 * Connects the password-entry view model to the password screen and to app actions. One-shot
 * effects become an alert notice, the expire dialog, a support email or navigation. State is
 * mapped for the screen, and user input goes back to the view model as actions. The notice channel
 * is shared by the effect observer, the exception observer and the screen, which reads from it.
 * The dialog flag is set by an effect and cleared on dismiss, and an analytics action is sent once
 * when the screen appears.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Action
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Effect
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.State
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterUiState.Content
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.sendEmail
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun PasswordEnterController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    route: AuthRoute.PasswordEnter,
    config: Config,
    isPartner: Boolean,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
) {
    val context = LocalContext.current
    // Remembered so that recompositions keep one channel, and the screen reads the same channel
    // the observers send into.
    val noticeSender = remember { Channel<Notice>() }
    // Saveable so that an open expire dialog stays open when the screen is recreated.
    val showExpireDialog = rememberSaveable { mutableStateOf(false) }
    // Failures are turned into text by the resource mapper, and navigation gets the current route
    // along with the next process.
    viewModel.effects.observe { effect ->
        when (effect) {
            is Effect.ShowFailure -> noticeSender.send(Notice.alert(resourceMapper.map(effect.failure)))
            is Effect.ShowExpireDialog -> showExpireDialog.value = true
            is Effect.SendEmail -> context.sendEmail(config.supportEmail, noticeSender = noticeSender)
            is Effect.ShowNextStep -> navigationActions.navigate(effect.process, route)
            is Effect.ResetProcess-> navigationActions.reset()
        }
    }

    // Any exception from the view model shows only the generic error string, so the user sees no
    // details.
    viewModel.exceptions.observe {
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The screen shows Content(true) until the first state arrives, and each later State goes
    // through mapToUiState.
    PasswordEnterScreen(
        state = viewModel.states.observeFlowAsUiState(Content(true)) { it.mapToUiState() }.value,
        notices = noticeSender,
        config = config.remoteConfig,
        forceLogin = isPartner,
        processType = route.processType,
        productType = config.productType,
        account = route.account,
        showServices = config.showServices,
        resourceMapper = resourceMapper,
        onBack = navigationActions::back,
        onForgotPasswordClick = { viewModel.handleAction(Action.PasswordRecovery) },
        onPasswordChanged = { password -> viewModel.handleAction(Action.PasswordChanged(password)) },
        onActionClick = { password ->
            viewModel.handleAction(
                Action.CheckExpiration(
                    password,
                    route.processType,
                    route.processId,
                    route.expireAt.value
                )
            )
        },
    )

    // Drawn only while the flag is true, and dismissing the dialog sets the flag back to false.
    if (showExpireDialog.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onConfirm = { viewModel.handleAction(Action.RestartProcess) },
            onDismiss = { showExpireDialog.value = false }
        )
    }

    // Keyed on Unit, so it runs once when this composable enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleAction(Action.SendAnalyticsForScreen(route.processType)) }
}
