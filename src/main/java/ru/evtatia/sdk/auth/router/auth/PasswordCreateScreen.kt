/*
 * Renders the password creation step. It decodes the PasswordCreate route, fetches its view model
 * under a fixed key, and hands both to PasswordCreateController with the result data, remote
 * config, product type and navigation actions. As an operator invoke, an instance is called like a
 * function with the scope and entry. All navigation goes through the supplied actions, and no nav
 * controller is held here.
 */
package ru.evtatia.sdk.auth.router.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class PasswordCreateScreen(
    private val process: ResultData,
    private val remoteConfig: RemoteConfig,
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val create = remember { backStackEntry.toRoute<AuthRoute.PasswordCreate>() }
        // The PasswordCreate key keeps this screen's view model apart from other screens' view
        // models in the same store. The factory is used only when nothing is stored under that key
        // yet.
        PasswordCreateController(
            viewModel = runtimeViewModel(
                "PasswordCreate",
                factory = component.passwordCreateViewModelFactory
            ),
            route = create,
            resultData = process,
            remoteConfig = remoteConfig,
            productType = config.productType,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
