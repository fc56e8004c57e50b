/*
 * Shows the screen for a failed auth finish, built from the back stack entry that navigation hands
 * in. It decodes the typed route and checks whether the carried error is
 * ErrorContactTechnicalSupport to decide whether the support button is shown. It then gets a
 * RuntimeViewModel from the current ViewModelStoreOwner and passes it to
 * AuthFinishingFailureController. The controller also receives the support contacts from Config
 * and the error, mapped to a display failure.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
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
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureViewModelFactory
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class AuthFinishingFailureScreen(
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
) {

    @Composable
    fun renderContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // remember keeps the decoded route across recompositions, so toRoute runs once while this
        // entry stays in the composition.
        val route = remember {
            backStackEntry.toRoute<AuthRoute.AuthFinishingFailure>()
        }
        val supportTechnical = route.processError is ErrorContactTechnicalSupport
        // A new factory is built on every recomposition. ViewModelProvider only uses it when no
        // ViewModel exists yet under the key, so showSupportButton is fixed when the ViewModel is
        // first created in this store.
        val factory = AuthFinishingFailureViewModelFactory(
            showSupportButton = supportTechnical
        )
        // With no owner in the composition this throws IllegalStateException with the given
        // message.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // The generic cast is unchecked because type arguments are erased. The fixed key means
        // every lookup in the same store returns one shared instance.
        val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory)
            .get("AuthFinishingFailure", RuntimeViewModel::class.java) as RuntimeViewModel<AuthFinishingFailure.State, AuthFinishingFailure.Action, AuthFinishingFailure.Effect>
        AuthFinishingFailureController(
            viewModel = viewModel,
            supportPhone = config.supportPhone,
            supportEmail = config.supportEmail,
            failure = resourceMapper.map(route.processError.toFailure()),
            navigationActions = authNavigationActions,
        )
    }
}
