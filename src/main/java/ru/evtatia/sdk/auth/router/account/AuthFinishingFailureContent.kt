/*
 * Shows the screen for a failed end of authentication. The failure route is read once from the
 * back stack entry. The support flag for the view model factory is taken from the kind of error.
 * The view model comes from the current ViewModelStoreOwner and goes to the controller with the
 * support phone and email from Config, the error mapped to a display resource, and the account
 * navigation actions.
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
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureViewModelFactory
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

class AuthFinishingFailureContent(
    private val config: Config,
    private val mapper: ResourceMapper,
    private val navigationActions: AccountNavigationActions
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val state: AuthRoute.AuthFinishingFailure = remember {
            backStackEntry.toRoute<AuthRoute.AuthFinishingFailure>()
        }
        val error = state.processError
        // The flag is true only when processError is ErrorContactTechnicalSupport and false for
        // any other error.
        val factory = AuthFinishingFailureViewModelFactory(error is ErrorContactTechnicalSupport)
        // Without an owner in the composition there is no store to hold the view model, so
        // composing fails right here.
        val runtimeViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The store hands back the instance it already holds under this key, so the factory and
        // its flag only count when the view model is first created. The cast is unchecked because
        // type arguments are erased.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(runtimeViewModelStoreOwner.viewModelStore, factory)
            .get("AuthFinishingFailure", RuntimeViewModel::class.java)
            as RuntimeViewModel<AuthFinishingFailure.State, AuthFinishingFailure.Action, AuthFinishingFailure.Effect>
        AuthFinishingFailureController(viewModel, config.supportPhone, config.supportEmail, mapper.map(error.toFailure()), navigationActions)
    }
}
