/*
 * Shows the confirmation-help screen. It decodes the AuthRoute.ConfirmationHelp route from the
 * back stack entry and gets a RuntimeViewModel keyed "ConfirmationHelp" from the current
 * ViewModelStoreOwner. It then hands both to ConfirmationHelpController, along with the navigation
 * actions and a Config flag that controls the feedback option.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Action
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Effect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.State
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class ConfirmationHelpScreen(
    private val config: Config,
    private val authNavigationActions: DefaultNavigationActions
) {

    @Composable
    fun renderContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // remember decodes the route once and reuses it while this entry stays composed.
        val route = remember {
            backStackEntry.toRoute<AuthRoute.ConfirmationHelp>()
        }
        // With no ViewModelStoreOwner in the composition this throws IllegalStateException.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // A new ConfirmationHelpViewModelFactory is built on every recomposition, but it only
        // matters the first time. After that the store returns the existing instance for the key,
        // and the unchecked generic cast is not verified at runtime.
        val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, ConfirmationHelpViewModelFactory())
            .get("ConfirmationHelp", RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
        ConfirmationHelpController(
            viewModel = viewModel,
            route = route,
            hasFeedback = config.confirmationHelpActionVisible,
            navigationActions = authNavigationActions,
        )
    }
}
