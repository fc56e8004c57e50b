/*
 * Connects the password-creation view model to its Compose screen. Screen callbacks become
 * PasswordCreate actions, and view model states are mapped to a UI state. Effects drive
 * navigation, an expiry dialog and alert notices. Notices travel through a remembered channel that
 * the screen reads as a flow, and the dialog flag is saved across recreation. A screen-analytics
 * action is sent once when the composable enters composition.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun PasswordCreateController(
    viewModel: RuntimeViewModel<PasswordCreate.State, PasswordCreate.Action, PasswordCreate.Effect>,
    route: AuthRoute.PasswordCreate,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    productType: Config.ProductType,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    // Remembered so recompositions reuse one channel. A default Channel has no buffer, so each
    // send suspends until the screen's collector takes the notice.
    val noticeSender = remember { Channel<Notice>() }
    // Saved state keeps an open expiry dialog visible after a configuration change.
    var showExpireDialog by rememberSaveable { mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is PasswordCreate.Effect.ShowExpireDialog -> showExpireDialog = true
            is PasswordCreate.Effect.ResetProcess -> navigationActions.reset()
            is PasswordCreate.Effect.ShowError -> {
                // An expired process shows the expiry dialog instead of a notice, just like the
                // ShowExpireDialog effect.
                if (effect.error is RegistrationProcessError.ProcessExpired) {
                    showExpireDialog = true
                } else {
                    // Only a password-requirements violation supplies its own alert title. Every
                    // other error falls back to the generic localized message.
                    if (effect.error is ErrorPasswordRequirementsViolated) {
                        noticeSender.send(Notice.alert(effect.error.title))
                    } else {
                        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
                    }
                }
            }
            is PasswordCreate.Effect.ShowFailure -> noticeSender.noticeError(resourceMapper.map(effect.failure))
            is PasswordCreate.Effect.ShowNextStep -> {
                // Both next-step effects record the offers checkbox in resultData before
                // navigating, then hand the process and the current route to the navigation
                // actions.
                resultData.setMarketingNewsLetterByEmailAccepted(effect.isOffersChecked)
                navigationActions.navigate(effect.process, route)
            }
            is PasswordCreate.Effect.ShowRegistrationNextStep -> {
                resultData.setMarketingNewsLetterByEmailAccepted(effect.isOffersChecked)
                navigationActions.navigate(effect.process, route)
            }
        }
    }

    // Any exception raised by the view model becomes the generic alert. None of its details reach
    // the user.
    viewModel.exceptions.observe {
        noticeSender.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The screen shows Content(true) until the first state arrives. Every later State is converted
    // with mapToUiState.
    val state by viewModel.states.observeFlowAsUiState(
        initial = PasswordCreateUiState.Content(true),
        mapper = { it.mapToUiState() }
    )

    // receiveAsFlow hands each notice to a single collector. Submitting sends ValidateBeforeSubmit
    // with the route's process type, its id and the raw expiry value, which is null when the route
    // has no expiry.
    PasswordCreateScreen(
        state = state,
        notices = noticeSender.receiveAsFlow(),
        withEmail = route.isEmailSet,
        remoteConfig = remoteConfig,
        processType = route.processType,
        productType = productType,
        onBack = { navigationActions.back() },
        onFirstPasswordChanged = { viewModel.handleAction(PasswordCreate.Action.FirstPasswordChanged(it)) },
        onSecondPasswordChanged = { viewModel.handleAction(PasswordCreate.Action.SecondPasswordChanged(it)) },
        onShowPassword = { viewModel.handleAction(PasswordCreate.Action.DisplayPassword(route.processType)) },
        onGeneratePassword = { newPassword -> viewModel.handleAction(PasswordCreate.Action.SetGeneratedPassword(newPassword)) },
        onActionClick = {
            viewModel.handleAction(
                PasswordCreate.Action.ValidateBeforeSubmit(
                    route.processType, route.processId,
                    route.expireAt?.value
                )
            )
        },
        onOffersClick = { viewModel.handleAction(PasswordCreate.Action.OffersChecked(it)) }
    )

    if (showExpireDialog) {
        // The first lambda asks the view model to restart the process. The second only clears the
        // flag, so a later expiry effect can open the dialog again.
        ExpireDialog(
            resourceMapper,
            route.processType,
            { viewModel.handleAction(PasswordCreate.Action.RestartProcess) },
            { showExpireDialog = false }
        )
    }

    // Keyed on Unit, so the analytics action runs once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(PasswordCreate.Action.SendAnalyticsForScreen(route.processType))
    }
}
