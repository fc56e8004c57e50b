/*
 * Shows the OAuth failure screen. It takes no route arguments and only needs a view model from the
 * current store and the navigation actions, which it hands to the controller.
 */
package ru.evtatia.sdk.auth.router.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureViewModelFactory
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureController
import ru.evtatia.sdk.march.RuntimeViewModel

class OauthFailureContent(
    private val navigationActions: AccountNavigationActions
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val runtimeViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        val factory = OauthFailureViewModelFactory()
        // The fixed key makes repeated compositions reuse one view model for as long as the store
        // lives.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(runtimeViewModelStoreOwner.viewModelStore, factory)
            .get("OauthFailure", RuntimeViewModel::class.java)
            as RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>
        OauthFailureController(viewModel, navigationActions)
    }
}
