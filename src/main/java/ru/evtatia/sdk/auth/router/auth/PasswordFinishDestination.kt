/*
 * Drives the password-finish step. The typed route and a store-scoped view model from the
 * component's factory go to the controller together with the config and navigation actions. Unlike
 * the other entry screens, it passes no resource mapper.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PasswordFinishScreen(
    private val config: Config,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Route arguments come from the entry and are parsed only on the first composition.
        val route = remember { backStackEntry.toRoute<AuthRoute.PasswordFinish>() }
        // With no owner there is no store to hold the model, so composition stops with an
        // exception.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The "PasswordFinish" key ties the model to this step; the factory is invoked only if the
        // store does not yet hold one.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.passwordFinishViewModelFactory
        ).get("PasswordFinish", RuntimeViewModel::class.java)
            as RuntimeViewModel<PasswordFinish.State, PasswordFinish.Action, PasswordFinish.Effect>
        PasswordFinishController(
            viewModel = model,
            route = route,
            config = config,
            navigationActions = authNavigationActions
        )
    }
}
