/*
 * Builds the phone entry destination. It decodes the PhoneEnter route, fetches a view model under
 * the key "PhoneEnter" with the component's factory, and passes it to PhoneEnterController. The
 * controller also receives config, the mapper, the navigation actions and the result data, whose
 * oauthLinkStatus is additionally passed as its own argument. The controller's trailing callback
 * pushes IdentificationInfo.
 */
package ru.evtatia.sdk.auth.router.account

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
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class PhoneEnterContent(
    private val config: Config,
    private val data: ResultData,
    private val mapper: ResourceMapper,
    private val navController: NavController,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent,
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val phoneEnter = remember {
            navBackStackEntry.toRoute<AuthRoute.PhoneEnter>()
        }
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is present in
        // the composition.
        val viewModelStore = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }.viewModelStore

        PhoneEnterController(
            viewModel = viewModelStore.getViewModel(
                key = "PhoneEnter",
                factory = component.phoneEnterViewModelFactory,
            ),
            route = phoneEnter,
            config = config,
            oauthLinkStatus = data.oauthLinkStatus,
            resourceMapper = mapper,
            resultData = data,
            navigationActions = navigationActions
        ) {
            // Pushed without popUpTo, so the phone entry stays beneath IdentificationInfo and back
            // navigation returns here.
            navController.navigate(AuthRoute.IdentificationInfo)
        }
    }
}

/**
 * Looks up key in the store and creates the view model through factory only if it is missing.
 */
private inline fun <reified T : ViewModel> ViewModelStore.getViewModel(
    key: String,
    factory: ViewModelProvider.Factory,
): T = ViewModelProvider(this, factory)[key, T::class.java]
