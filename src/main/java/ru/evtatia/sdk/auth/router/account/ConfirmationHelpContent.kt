/*
 * Shows the confirmation help screen. The ConfirmationHelp route is decoded once from the back
 * stack entry. A view model is fetched from the current store under a fixed key. The route,
 * Config's action visibility flag and the navigation actions are passed to the controller.
 */
package ru.evtatia.sdk.auth.router.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class ConfirmationHelpContent(
    private val config: Config,
    private val navigationActions: AccountNavigationActions
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        // remember keeps the decoded route across recompositions instead of parsing the entry's
        // arguments on each pass.
        val state: AuthRoute.ConfirmationHelp = remember {
            backStackEntry.toRoute<AuthRoute.ConfirmationHelp>()
        }
        val runtimeViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // A new factory is built on every composition, but the provider only calls it when the
        // store lacks a view model under this key.
        val factory = ConfirmationHelpViewModelFactory()
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(runtimeViewModelStoreOwner.viewModelStore, factory)
            .get("ConfirmationHelp", RuntimeViewModel::class.java)
            as RuntimeViewModel<ConfirmationHelp.State, ConfirmationHelp.Action, ConfirmationHelp.Effect>
        // The whole route object is passed on, so the controller sees every argument the route
        // carries.
        ConfirmationHelpController(viewModel, state, config.confirmationHelpActionVisible, navigationActions)
    }
}
