/*
 * Presents the OAuth not-found step. The AuthRoute.OauthNotFound arguments are decoded from the
 * entry, and the view model comes from the component's factory through the current store. The
 * controller gets these with the remote config, resource mapper and navigation actions, but with
 * no local Config, unlike the email entry screen.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Route content for OauthNotFound; the graph invokes it with the destination's scope and entry.
 */
internal class OauthNotFoundScreen(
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
        // remember without keys keeps the first decoded route for as long as this content stays in
        // composition.
        val route = remember { backStackEntry.toRoute<AuthRoute.OauthNotFound>() }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The same key on the same store yields the same instance; the unchecked cast is needed
        // because RuntimeViewModel::class.java carries no State, Action or Effect type arguments.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.oauthNotFoundViewModelFactory
        ).get("OauthNotFound", RuntimeViewModel::class.java)
            as RuntimeViewModel<OauthNotFound.State, OauthNotFound.Action, OauthNotFound.Effect>
        OauthNotFoundController(
            viewModel = model,
            route = route,
            remoteConfig = remoteConfig,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
