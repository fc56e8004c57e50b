/*
 * Builds the password-creation screen for one navigation destination. It decodes the entry into an
 * AuthRoute.PasswordCreate and obtains a keyed view model from the composition's
 * ViewModelStoreOwner through the component's factory. It then hands everything to
 * PasswordCreateController, and the controller receives the remote config as well as the local
 * config's product type.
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
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PasswordCreateContent(
    private val data: ResultData,
    private val config1: RemoteConfig,
    private val config: Config,
    private val mapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Decoded once per entry; recompositions reuse the remembered route.
        val route = remember { backStackEntry.toRoute<AuthRoute.PasswordCreate>() }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // The key "PasswordCreate" ties the view model to this store, so later compositions get
        // the same instance and the factory runs only the first time. The generic types are
        // asserted without a runtime check.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.passwordCreateViewModelFactory
        ).get("PasswordCreate", RuntimeViewModel::class.java)
            as RuntimeViewModel<PasswordCreate.State, PasswordCreate.Action, PasswordCreate.Effect>
        // Only productType is taken from config, while config1 is passed whole.
        PasswordCreateController(
            viewModel,
            route,
            data,
            config1,
            config.productType,
            mapper,
            navigationActions
        )
    }
}
