/*
 * Renders the email confirmation step of the auth flow. It decodes the EmailConfirm route
 * arguments from the back stack entry and fetches a view model from the current view model store.
 * It hands both to EmailConfirmController together with the shared result data, configs and
 * navigation actions. The help callback is the only navigation done here directly: it resolves two
 * string resources and pushes a ConfirmationHelp route that carries the text.
 */
package ru.evtatia.sdk.auth.router.auth

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class EmailConfirmScreen(
    private val process: ResultData,
    private val remoteConfig: RemoteConfig,
    private val resourceMapper: ResourceMapper,
    private val config: Config,
    private val authNavigationActions: DefaultNavigationActions,
    private val navController: NavHostController,
    private val context: Context,
    private val component: AuthEntryActivityComponent,
) {
    @Composable
    fun showEmailConfirm(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // remember decodes the entry's arguments once and reuses the same route object on later
        // recompositions of this entry.
        val confirm = remember { backStackEntry.toRoute<AuthRoute.EmailConfirm>() }
        EmailConfirmController(
            viewModel = runtimeViewModel(
                "EmailConfirm",
                factory = component.emailConfirmViewModelFactory
            ),
            route = confirm,
            resultData = process,
            config = remoteConfig,
            resourceMapper = resourceMapper,
            productType = config.productType,
            navigationActions = authNavigationActions,
            showHelp = { openConfirmationHelp(navController, context) }
        )
    }

    companion object {
        /**
         * Runs only when the controller invokes the showHelp lambda, not during composition, so
         * the strings are read from the held context at that moment.
         */
        private fun openConfirmationHelp(navController: NavHostController, context: Context) {
            val title = context.getString(R.string.auth_email_confirmation_help_title)
            val description = context.getString(R.string.auth_email_confirmation_help_description)

            // Title and description travel as resolved strings inside the route, so the help
            // destination needs no resource ids of its own. Each call pushes another
            // ConfirmationHelp entry on the back stack.
            navController.navigate(AuthRoute.ConfirmationHelp(title, description))
        }
    }
}
