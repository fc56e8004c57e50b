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

/**
 * Hosts the password entry destination and passes the force-login choice from resultData to the
 * controller.
 */
internal class PasswordEnterScreen(
    private val config: Config,
    private val resultData: ResultData,
    private val resourceMapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Decoded once per entry and kept across recompositions.
        val enter = remember { backStackEntry.toRoute<AuthRoute.PasswordEnter>() }
        // When resultData holds no forceLogin value, the controller receives false.
        PasswordEnterController(
            model = runtimeViewModel(
                "PasswordEnter",
                factory = component.passwordEnterViewModelFactory
            ),
            enter = enter,
            config = config,
            forceLogin = resultData.forceLogin ?: false,
            mapper = resourceMapper,
            navigationActions = navigationActions
        )
    }
}
