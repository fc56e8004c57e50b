/*
 * Renders the phone confirmation step. It decodes the PhoneConfirm route from the back stack entry
 * and fetches its view model under a fixed key. Both go to PhoneConfirmController with the result
 * data, product type, resource mapper and navigation actions. The help callback reads the
 * phone-specific title and description and pushes them inside a ConfirmationHelp route on the held
 * nav controller.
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
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class PhoneConfirmScreen(
    private val process: ResultData,
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val navController: NavHostController,
    private val context: Context,
    private val component: AuthEntryActivityComponent,
) {
    @Composable
    fun showPhoneConfirm(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val confirm = remember { backStackEntry.toRoute<AuthRoute.PhoneConfirm>() }
        PhoneConfirmController(
            viewModel = runtimeViewModel(
                "PhoneConfirm",
                factory = component.phoneConfirmViewModelFactory
            ),
            route = confirm,
            resultData = process,
            productType = config.productType,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions,
            showHelp = { openConfirmationHelp(navController, context) }
        )
    }

    companion object {
        /**
         * Runs only when the controller calls showHelp, so no navigation happens during
         * composition. The strings are resolved from the held context at call time.
         */
        private fun openConfirmationHelp(navController: NavHostController, context: Context) {
            val title = context.getString(R.string.auth_phone_confirmation_help_title)
            val description = context.getString(R.string.auth_phone_confirmation_help_description)

            // The route carries finished text rather than resource ids, and each call pushes
            // another ConfirmationHelp destination, so repeated requests stack several copies.
            navController.navigate(AuthRoute.ConfirmationHelp(title, description))
        }
    }
}
