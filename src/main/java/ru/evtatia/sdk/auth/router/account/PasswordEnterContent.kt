/*
 * Builds the password-entry screen for one navigation destination. The invoke operator decodes the
 * entry into an AuthRoute.PasswordEnter and fetches or creates the screen's view model under a
 * fixed key in the current ViewModelStoreOwner. It then calls PasswordEnterController with that
 * view model, the route, the config, a force-login flag taken from the result data, the mapper and
 * the navigation actions.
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
import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PasswordEnterContent(
    private val config: Config,
    private val data: ResultData,
    private val mapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The route is decoded once per entry and kept across recompositions.
        val route = remember { backStackEntry.toRoute<AuthRoute.PasswordEnter>() }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // The fixed key "PasswordEnter" returns the stored instance when present, so the factory
        // is used only once per store. The cast to the typed view model is unchecked because of
        // erasure.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.passwordEnterViewModelFactory
        ).get("PasswordEnter", RuntimeViewModel::class.java)
            as RuntimeViewModel<PasswordEnter.State, PasswordEnter.Action, PasswordEnter.Effect>
        // A null forceLogin in data is treated as false.
        PasswordEnterController(
            viewModel,
            route,
            config,
            data.forceLogin ?: false,
            mapper,
            navigationActions
        )
    }
}
