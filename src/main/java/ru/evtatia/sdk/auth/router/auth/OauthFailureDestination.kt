/*
 * Displays the OAuth failure step. Unlike the neighbouring screens, it reads no route arguments
 * and uses no component. It builds its own factory and pairs the resulting view model with the
 * navigation actions alone.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureViewModelFactory
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureController
import ru.evtatia.sdk.march.RuntimeViewModel

internal class OauthFailureScreen(
    private val authNavigationActions: DefaultNavigationActions,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // A new factory object is created on every composition, but ViewModelProvider calls it
        // only when no "OauthFailure" instance exists in the store, so the state survives
        // recomposition.
        @Suppress("UNCHECKED_CAST")
        val model =
            ViewModelProvider(
                viewModelStoreOwner.viewModelStore,
                OauthFailureViewModelFactory()
            ).get("OauthFailure", RuntimeViewModel::class.java)
                as RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>
        OauthFailureController(
            viewModel = model,
            navigationActions = authNavigationActions,
        )
    }
}
