/*
 * Renders the login entry step. It decodes the LoginEnter route from the back stack entry and
 * obtains the view model stored under the LoginEnter key. It passes both to LoginEnterController
 * with the result data, config and shared navigation actions. Besides those actions, the
 * controller gets one extra callback, forceRegistration, which pushes AuthLoading with true onto
 * the held nav controller.
 */
package ru.evtatia.sdk.auth.router.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.login.presentation.LoginEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class LoginEnterScreen(
    private val process: ResultData,
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val navController: NavHostController,
    private val component: AuthEntryActivityComponent,
) {

    @Composable
    fun showLoginEnter(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val enter = remember { backStackEntry.toRoute<AuthRoute.LoginEnter>() }

        LoginEnterController(
            viewModel = runtimeViewModel(
                "LoginEnter",
                factory = component.loginEnterViewModelFactory
            ),
            route = enter,
            resultData = process,
            config = config,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions,
            forceRegistration = { openAuthLoading(navController) }
        )
    }

    companion object {
        private fun openAuthLoading(navController: NavHostController) {
            // Called only through the forceRegistration lambda when the controller invokes it.
            // Each call pushes a new AuthLoading destination on top of the current back stack.
            navController.navigate(AuthRoute.AuthLoading(true))
        }
    }
}
