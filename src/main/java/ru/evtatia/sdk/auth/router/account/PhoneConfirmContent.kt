/*
 * Builds the phone-confirmation screen for one navigation destination. The composable decodes the
 * entry into an AuthRoute.PhoneConfirm and gets a keyed view model from the current
 * ViewModelStoreOwner through the component's factory. It then passes the view model to
 * PhoneConfirmController together with the result data, the product type, the mapper and the
 * navigation actions. The controller also receives a help callback, which pushes a
 * ConfirmationHelp destination onto the held NavHostController, with its title and description
 * read from string resources through the held Context. invoke only forwards to the private
 * composable.
 */
package ru.evtatia.sdk.auth.router.account

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class PhoneConfirmContent(
    private val data: ResultData,
    private val config: Config,
    private val mapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val navController: NavHostController,
    private val context: Context,
    private val component: AccountEntryActivityComponent
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PhoneConfirmContent(scope, backStackEntry)
    }

    @Suppress("FunctionName")
    @Composable
    private fun PhoneConfirmContent(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // remember without keys decodes the route a single time for this entry.
        val route = remember { backStackEntry.toRoute<AuthRoute.PhoneConfirm>() }
        // Throws IllegalStateException with this message if no owner is provided.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        val factory = component.phoneConfirmViewModelFactory
        // Under the fixed key "PhoneConfirm" the existing instance in the store is reused, and the
        // factory creates one only if none exists yet. The type arguments are cast without runtime
        // checking.
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory)
            .get("PhoneConfirm", RuntimeViewModel::class.java)
            as RuntimeViewModel<PhoneConfirm.State, PhoneConfirm.Action, PhoneConfirm.Effect>
        // The help lambda only captures the held controller and context, so navigation happens
        // when the controller invokes it, not while composing.
        PhoneConfirmController(
            viewModel,
            route,
            data,
            config.productType,
            mapper,
            navigationActions,
            { navigateToConfirmationHelp(navController, context) }
        )
    }

    /**
     * Resolves both strings at call time, so they follow the context's current configuration. It
     * then navigates to a new ConfirmationHelp entry on top of the current back stack.
     */
    private fun navigateToConfirmationHelp(navController: NavHostController, context: Context) {
        navController.navigate(
            route = AuthRoute.ConfirmationHelp(
                context.getString(R.string.auth_phone_confirmation_help_title),
                context.getString(R.string.auth_phone_confirmation_help_description)
            )
        )
    }
}
