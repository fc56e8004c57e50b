/*
 * Draws the password-finish destination of the account graph. For a back-stack entry it decodes
 * the AuthRoute.PasswordFinish arguments and gets this screen's RuntimeViewModel from the current
 * ViewModelStoreOwner. It then hands both, with the config and the navigation actions, to
 * PasswordFinishController. The view model is looked up under the fixed key "PasswordFinish", so
 * recompositions in the same store reuse one instance, and the component's factory builds it only
 * the first time.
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
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PasswordFinishContent(
    private val config: Config,
    private val navigationActions: AccountNavigationActions,
    private val component: AccountEntryActivityComponent
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Route arguments are decoded once per composition and passed to the controller as its
        // state.
        val state: AuthRoute.PasswordFinish = remember {
            backStackEntry.toRoute<AuthRoute.PasswordFinish>()
        }
        // With no ViewModelStoreOwner in scope, composing stops here with IllegalStateException.
        val runtimeViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The factory comes from the activity component, so its dependencies are shared with the
        // other account screens.
        val factory = component.passwordFinishViewModelFactory
        // The class token carries no type arguments, so the cast to the PasswordFinish state,
        // action and effect types is unchecked.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(runtimeViewModelStoreOwner.viewModelStore, factory)
            .get("PasswordFinish", RuntimeViewModel::class.java)
            as RuntimeViewModel<PasswordFinish.State, PasswordFinish.Action, PasswordFinish.Effect>
        PasswordFinishController(viewModel, state, config, navigationActions)
    }
}
