/*
 * Builds the email entry destination. The EmailEnter route is decoded from the back stack entry,
 * and a view model is looked up under the key "EmailEnter" with the component's factory. Both go
 * to EmailEnterController together with the configs, mapper and navigation actions. Callers run it
 * by invoking the instance as a function, because it is an operator invoke.
 */
package ru.evtatia.sdk.auth.router.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * EmailEnterController receives both configs: config as config and config1 as remoteConfig.
 */
internal class EmailEnterContent(
    private val config: Config,
    private val config1: RemoteConfig,
    private val mapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent,
) {

    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val emailEnter = remember {
            navBackStackEntry.toRoute<AuthRoute.EmailEnter>()
        }
        // Throws IllegalStateException with this message if the composition provides no
        // ViewModelStoreOwner.
        val viewModelStore = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }.viewModelStore

        EmailEnterController(
            viewModel = viewModelStore.getViewModel(
                key = "EmailEnter",
                factory = component.emailEnterViewModelFactory,
            ),
            route = emailEnter,
            config = config,
            remoteConfig = config1,
            resourceMapper = mapper,
            navigationActions = navigationActions
        )
    }
}

/**
 * Returns the instance stored under key on later calls and recompositions, creating it with
 * factory only when the store has none.
 */
private inline fun <reified T : ViewModel> ViewModelStore.getViewModel(
    key: String,
    factory: ViewModelProvider.Factory,
): T = ViewModelProvider(this, factory)[key, T::class.java]
