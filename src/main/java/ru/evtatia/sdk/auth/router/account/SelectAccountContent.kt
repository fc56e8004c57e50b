/*
 * Shows the account selection screen. The SelectAccount route is decoded once from the back stack
 * entry. Its view model factory comes from the injected AccountEntryActivityComponent rather than
 * being built here. The view model is then fetched from the current store and passed to the
 * controller with the route, Config, the resource mapper and the navigation actions.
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
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.select.presentation.SelectAccountController
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class SelectAccountContent(
    private val config: Config,
    private val mapper: ResourceMapper,
    private val navigationActions: AccountNavigationActions,
    private val component: AccountEntryActivityComponent
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val state: AuthRoute.SelectAccount = remember {
            backStackEntry.toRoute<AuthRoute.SelectAccount>()
        }
        // Throws when no ViewModelStoreOwner is provided, since the view model cannot be stored
        // anywhere.
        val runtimeViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The component supplies the factory, so whatever that factory depends on comes from the
        // component and not from this class.
        val factory = component.selectAccountViewModelFactory
        // The provider returns the existing SelectAccount view model when one is stored. The
        // unchecked cast trusts the factory to have built it with these three type arguments.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(runtimeViewModelStoreOwner.viewModelStore, factory)
            .get("SelectAccount", RuntimeViewModel::class.java)
            as RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>
        SelectAccountController(viewModel, state, config, mapper, navigationActions)
    }
}
