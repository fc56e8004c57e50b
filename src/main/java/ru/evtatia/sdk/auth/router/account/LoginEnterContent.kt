/*
 * Builds the login-entry screen for one navigation destination. The composable decodes the
 * back-stack entry into an AuthRoute.LoginEnter and gets the screen's view model from the current
 * ViewModelStoreOwner, using the factory held by the injected component. It then passes the view
 * model, the route and the constructor-held data, config, mapper and navigation actions to
 * LoginEnterController. The public invoke operator only forwards to the private composable, so the
 * instance itself is called with the scope and entry.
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
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.login.presentation.LoginEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class LoginEnterContent(
    private val data: ResultData,
    private val config: Config,
    private val mapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LoginEnterContent(scope, backStackEntry)
    }

    @Suppress("FunctionName")
    @Composable
    private fun LoginEnterContent(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // remember has no keys, so the route is decoded from the entry's arguments once and reused
        // on every recomposition.
        val route = remember { backStackEntry.toRoute<AuthRoute.LoginEnter>() }
        // Throws IllegalStateException with this message when no owner is provided.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        val factory = component.loginEnterViewModelFactory
        // Under the fixed key "LoginEnter" the provider returns the instance already in this store
        // and calls the factory only when none exists yet. The cast to the State, Action and
        // Effect types cannot be checked at runtime because of erasure.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory)
            .get("LoginEnter", RuntimeViewModel::class.java)
            as RuntimeViewModel<LoginEnter.State, LoginEnter.Action, LoginEnter.Effect>
        // The last argument is a no-op lambda, so that callback does nothing on this route.
        LoginEnterController(
            viewModel,
            route,
            data,
            config,
            mapper,
            navigationActions,
            {},
        )
    }
}
