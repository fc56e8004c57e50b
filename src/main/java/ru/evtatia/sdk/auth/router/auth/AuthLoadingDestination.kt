/*
 * Shows the auth loading step. The typed AuthLoading route is read from the back stack entry, and
 * a view model is looked up under a fixed key in the current store via the component's factory.
 * The controller receives both, together with the config, the ResultData challenge, the resource
 * mapper and the navigation actions.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.loading.AuthLoading
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class AuthLoadingScreen(
    private val config: Config,
    private val challenge: ResultData,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // remember has no keys, so the route is parsed from the entry's arguments once and kept
        // while this content stays composed.
        val route = remember { backStackEntry.toRoute<AuthRoute.AuthLoading>() }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The factory is used only when the store has no "AuthLoading" entry yet; after that the
        // stored instance is returned and cast back to its generic type.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.authLoadingViewModelFactory
        ).get("AuthLoading", RuntimeViewModel::class.java)
            as RuntimeViewModel<AuthLoading.State, AuthLoading.Action, AuthLoading.Effect>
        AuthLoadingController(
            viewModel = model,
            route = route,
            config = config,
            resultData = challenge,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
