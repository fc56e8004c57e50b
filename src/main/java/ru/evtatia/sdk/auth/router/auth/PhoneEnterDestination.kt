/*
 * Hosts the phone entry step. It decodes AuthRoute.PhoneEnter from the entry and gets the step's
 * view model from the current store via the component's factory. It builds the controller with the
 * config, resource mapper, navigation actions and the ResultData challenge. It also holds the
 * NavController directly, so the controller can open the identification info screen on top of
 * itself.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PhoneEnterScreen(
    private val challenge: ResultData,
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val navController: NavController,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Parsed from the entry's arguments once, then reused on recomposition.
        val route = remember { entry.toRoute<AuthRoute.PhoneEnter>() }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // Keyed "PhoneEnter", so the factory creates the model only on first lookup in this store;
        // later calls return the same instance, cast to its generic type.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.phoneEnterViewModelFactory
        ).get("PhoneEnter", RuntimeViewModel::class.java)
            as RuntimeViewModel<PhoneEnter.State, PhoneEnter.Action, PhoneEnter.Effect>
        // The challenge goes in whole and also as its oauthLinkStatus, which is read again on each
        // composition. The identification callback pushes AuthRoute.IdentificationInfo straight
        // through the NavController rather than through the navigation actions, and that screen's
        // back press calls authNavigationActions.back.
        PhoneEnterController(
            viewModel = model,
            route = route,
            config = config,
            oauthLinkStatus = challenge.oauthLinkStatus,
            resourceMapper = resourceMapper,
            resultData = challenge,
            navigationActions = authNavigationActions,
            showIdentificationInfo = {
                navController.navigate(AuthRoute.IdentificationInfo)
            }
        )
    }
}
