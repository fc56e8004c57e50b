/*
 * Renders the account selection step. It decodes the SelectAccount route from the back stack entry
 * and gets the view model stored under the SelectAccount key. It hands both to
 * SelectAccountController with the config, resource mapper and navigation actions. It needs no
 * result data and no nav controller of its own.
 */
package ru.evtatia.sdk.auth.router.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.presentation.SelectAccountController
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class SelectAccountScreen(
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val account = remember { backStackEntry.toRoute<AuthRoute.SelectAccount>() }
        // runtimeViewModel throws IllegalStateException when no view model store owner is provided
        // to this composition.
        SelectAccountController(
            viewModel = runtimeViewModel(
                "SelectAccount",
                factory = component.selectAccountViewModelFactory
            ),
            route = account,
            config = config,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
