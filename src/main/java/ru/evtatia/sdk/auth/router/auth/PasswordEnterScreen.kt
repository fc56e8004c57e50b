/*
 * Renders the password entry step. It decodes the PasswordEnter route and fetches the view model
 * stored under its key. It passes both to PasswordEnterController with the config, resource mapper
 * and navigation actions. Unlike most screens here, it does not pass the result data itself, only
 * one flag derived from it.
 */
package ru.evtatia.sdk.auth.router.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class PasswordEnterScreen(
    private val config: Config,
    private val process: ResultData,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val enter = remember { backStackEntry.toRoute<AuthRoute.PasswordEnter>() }
        // isPartner comes from process.forceLogin, and a null forceLogin counts as false, so the
        // controller always receives a non-null Boolean.
        PasswordEnterController(
            viewModel = runtimeViewModel(
                "PasswordEnter",
                factory = component.passwordEnterViewModelFactory
            ),
            route = enter,
            config = config,
            isPartner = process.forceLogin ?: false,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions
        )
    }
}
