/*
 * Renders the accept-terms step of the auth flow. It decodes the typed route from the back stack
 * entry and gets the step's view model from the current store through the component's factory. It
 * hands both, with the config, resource mapper and navigation actions, to the controller that
 * draws the UI.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsController
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class AcceptTermsScreen(
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Decoded once when this content enters composition; later recompositions reuse the same
        // route object.
        val route = remember { backStackEntry.toRoute<AuthRoute.AcceptTerms>() }
        // Throws when no store owner is provided, because the view model would have no store to
        // live in.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // Keyed "AcceptTerms", so repeated calls on the same store return the existing instance
        // and the factory runs only the first time; the cast restores type arguments that the
        // class literal cannot carry.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.acceptTermsViewModelFactory
        ).get("AcceptTerms", RuntimeViewModel::class.java)
            as RuntimeViewModel<AcceptTerms.State, AcceptTerms.Action, AcceptTerms.Effect>
        AcceptTermsController(
            viewModel = model,
            route = route,
            config = config,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
