/*
 * Builds the email confirmation destination of the account navigation graph. The typed route is
 * decoded from the back stack entry, and a view model is fetched from the current ViewModelStore
 * under a fixed key using the component's factory. Both go to EmailConfirmController along with
 * the injected configs and mapper. The controller's trailing callback is the only navigation done
 * here: it pushes a ConfirmationHelp route whose texts come from string resources.
 */
package ru.evtatia.sdk.auth.router.account

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * config supplies only productType, while config1 is what the controller receives as its config;
 * context is kept so help strings can be resolved when the callback fires.
 */
internal class EmailConfirmContent(
    private val config: Config,
    private val data: ResultData,
    private val mapper: ResourceMapper,
    private val config1: RemoteConfig,
    private val navController: NavController,
    private val context: Context,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent,
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Decodes the route arguments once and reuses them on every recomposition.
        val emailConfirm = remember {
            navBackStackEntry.toRoute<AuthRoute.EmailConfirm>()
        }
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is provided
        // in the composition.
        val viewModelStore = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }.viewModelStore

        EmailConfirmController(
            viewModel = viewModelStore.getViewModel(
                key = "EmailConfirm",
                factory = component.emailConfirmViewModelFactory,
            ),
            route = emailConfirm,
            resultData = data,
            config = config1,
            resourceMapper = mapper,
            productType = config.productType,
            navigationActions = navigationActions
        ) {
            navController.navigateToConfirmationHelp(context)
        }
    }

    companion object {
        /**
         * Strings are read only when the callback runs, so they reflect that context's resources
         * at that moment, and they travel as route arguments rather than resource ids.
         */
        private fun NavController.navigateToConfirmationHelp(context: Context) {
            val confirmationHelpTitle = context.getString(R.string.auth_email_confirmation_help_title)
            val confirmationHelpDescription = context.getString(R.string.auth_email_confirmation_help_description)
            navigate(
                route = AuthRoute.ConfirmationHelp(
                    title = confirmationHelpTitle,
                    description = confirmationHelpDescription
                )
            )
        }
    }
}

/**
 * ViewModelProvider returns the instance already stored under key and uses factory only when none
 * exists; T is inferred from the parameter it fills, and being private this copy does not clash
 * with same-named helpers in sibling files.
 */
private inline fun <reified T : ViewModel> ViewModelStore.getViewModel(
    key: String,
    factory: ViewModelProvider.Factory,
): T = ViewModelProvider(this, factory)[key, T::class.java]
