/*
 * Hosts the email entry step. It turns the back stack entry into an AuthRoute.EmailEnter and
 * fetches the step's view model from the current store. It passes these to the controller along
 * with both the local Config and the RemoteConfig, the resource mapper and the navigation actions.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class EmailEnterScreen(
    private val config: Config,
    private val remoteConfig: RemoteConfig,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val route = remember { backStackEntry.toRoute<AuthRoute.EmailEnter>() }
        // Fails at once in a composition that supplies no ViewModelStoreOwner.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // Lookup by the "EmailEnter" key keeps one model across recompositions for as long as the
        // owning store lives; a different key would create a second, separate instance.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.emailEnterViewModelFactory
        ).get("EmailEnter", RuntimeViewModel::class.java)
            as RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>
        EmailEnterController(
            viewModel = model,
            route = route,
            config = config,
            remoteConfig = remoteConfig,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
