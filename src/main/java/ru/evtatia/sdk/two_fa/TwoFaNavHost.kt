/*
 * Wires the confirmation screens to Navigation Compose with type-safe routes. One remembered
 * factory maps string keys to providers of RuntimeViewModel, and each destination asks viewModel
 * for its own key, so every screen gets its own ViewModel built from the interactor passed in.
 * openSession switches between options and clears the back stack, while help is pushed on top and
 * popped off again.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import javax.inject.Provider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpUiState
import ru.evtatia.sdk.two_fa.di.ViewModelKeyedFactoryModule
import ru.evtatia.sdk.two_fa.di.ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointController
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallController
import ru.evtatia.sdk.two_fa.codeConfirm.impl.CodeConfirmInteractor
import ru.evtatia.sdk.two_fa.codeConfirm.impl.CodeConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.codeConfirm.presentation.ui.CodeConfirmController
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * The confirmation's graph: the entry point opens the process's first option; each option may
 * open the next one in its place, or its help on top. [onSuccess] ends a confirmed process,
 * [onClose] one the user left.
 */
@Composable
fun TwoFaNavHost(
    entryPointInteractor: EntryPointInteractor,
    smsConfirmInteractor: CodeConfirmInteractor,
    phoneCallInteractor: PhoneCallInteractor,
    emailConfirmInteractor: CodeConfirmInteractor,
    config: Config,
    resourceMapper: ResourceMapper,
    analyticsLogger: AnalyticsLogger?,
    onSuccess: () -> Unit,
    onClose: () -> Unit,
) {
    val navController = rememberNavController()
    // remember keeps one factory for the composable's lifetime, so the providers capture the
    // interactors and config of the first composition.
    val factory = remember {
        // These keys must match the ones the destinations pass to viewModel. The phone call gets
        // one entry per SessionType, keyed by the option it offers next, so calls reached from SMS
        // and from email keep separate ViewModels.
        val creators = mapOf<String, Provider<ViewModel>>(
            EntryPointViewModelFactory.FEATURE_ENTRY_POINT to Provider {
                EntryPointViewModelFactory(entryPointInteractor).create(RuntimeViewModel::class.java)
            },
            codeConfirmKey(SessionType.SMS) to Provider {
                CodeConfirmViewModelFactory(smsConfirmInteractor, config.processId).create(RuntimeViewModel::class.java)
            },
            codeConfirmKey(SessionType.EMAIL) to Provider {
                CodeConfirmViewModelFactory(emailConfirmInteractor, config.processId).create(RuntimeViewModel::class.java)
            },
        ) + SessionType.entries.associate { next ->
            phoneCallKey(next) to Provider<ViewModel> {
                PhoneCallViewModelFactory(phoneCallInteractor, config.processId, next).create(RuntimeViewModel::class.java)
            }
        }
        // Builds, from the creators map, the factory that every destination below hands to
        // viewModel.
        ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory.viewModelKeyedFactory(ViewModelKeyedFactoryModule(), creators)
    }

    NavHost(navController, startDestination = Route.EntryPoint) {
        composable<Route.EntryPoint> {
            // The entry point reports the first option and the one after it; openSession then
            // replaces the entry point with that option's screen.
            EntryPointController(
                viewModel(key = EntryPointViewModelFactory.FEATURE_ENTRY_POINT, factory = factory),
                resourceMapper,
                { navController.openSession(it.type, it.nextSessionType) },
                onClose
            )
        }
        /** A confirmation by a code the server sends as [type]. */
        @Composable
        fun CodeConfirmDestination(type: SessionType, event: AnalyticsEvent, title: Int) {
            // LaunchedEffect(Unit) logs the event once each time the destination enters
            // composition, not on every recomposition; a null logger logs nothing.
            LaunchedEffect(Unit) { analyticsLogger?.onNewEvent(event) }
            // Choosing another option opens it with this type as the next one, so a phone call
            // reached from here offers to come back; help for this type is pushed on top.
            CodeConfirmController(
                viewModel(key = codeConfirmKey(type), factory = factory),
                stringResource(title),
                config,
                resourceMapper,
                { navController.openSession(it, type) },
                { navController.navigate(Route.ConfirmationHelp(type)) },
                onSuccess,
                onClose
            )
        }
        composable<Route.SmsConfirm> {
            CodeConfirmDestination(SessionType.SMS, AnalyticsEvent.EnterSmsCode, R.string.two_fa_sms_title)
        }
        composable<Route.EmailConfirm> {
            CodeConfirmDestination(SessionType.EMAIL, AnalyticsEvent.EnterEmailCode, R.string.two_fa_email_title)
        }
        // The route's nextSessionType picks the keyed ViewModel; another call opened from a call
        // gets PHONE_CALL as its next option.
        composable<Route.PhoneCall> { entry ->
            val route = entry.toRoute<Route.PhoneCall>()
            LaunchedEffect(Unit) { analyticsLogger?.onNewEvent(AnalyticsEvent.EnterCallCode) }
            PhoneCallController(
                viewModel(key = phoneCallKey(route.nextSessionType), factory = factory),
                config,
                resourceMapper,
                { navController.openSession(it, SessionType.PHONE_CALL) },
                { navController.navigate(Route.ConfirmationHelp(SessionType.PHONE_CALL)) },
                onSuccess,
                onClose
            )
        }
        // Help shows the type taken from its route, and its back callback pops only the help
        // screen, returning to the option below it.
        composable<Route.ConfirmationHelp> { entry ->
            ConfirmationHelpScreen(ConfirmationHelpUiState(entry.toRoute<Route.ConfirmationHelp>().sessionType)) {
                navController.popBackStack()
            }
        }
    }
}

/**
 * A key is the feature name, a colon and the type's string form.
 */
private fun codeConfirmKey(type: SessionType) = "${CodeConfirmViewModelFactory.FEATURE_CODE_CONFIRM}:$type"

/**
 * Phone calls follow the same pattern but are keyed by the option offered after the call, not by
 * the call itself.
 */
private fun phoneCallKey(nextSessionType: SessionType) = "${PhoneCallViewModelFactory.FEATURE_PHONE_CALL}:$nextSessionType"

/**
 * Opens the screen of [type] in place of the current one. A phone call offers [next] after it: the
 * option it was opened from, or for the first option the one after it.
 */
private fun NavHostController.openSession(type: SessionType, next: SessionType?) {
    // For a phone call, a null next falls back to PHONE_CALL: openSession(PHONE_CALL, null)
    // navigates to PhoneCall(PHONE_CALL) and uses the PHONE_CALL ViewModel key.
    val route = when (type) {
        SessionType.SMS -> Route.SmsConfirm
        SessionType.EMAIL -> Route.EmailConfirm
        SessionType.PHONE_CALL -> Route.PhoneCall(next ?: SessionType.PHONE_CALL)
    }
    // popUpTo the graph's id with inclusive set empties the back stack first, so the new screen
    // becomes the only entry and back never returns to an earlier option.
    navigate(route) { popUpTo(graph.id) { inclusive = true } }
}
