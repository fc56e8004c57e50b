package ru.evtatia.sdk.auth.router.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Email entry destination. It takes both the local Config and the RemoteConfig and hands each to
 * the controller separately.
 */
internal class EmailEnterDestination(
    private val config: Config,
    private val remoteConfig: RemoteConfig,
    private val mapper: ResourceMapper,
    private val navigationActions: DefaultNavigationActions,
    private val component: AuthEntryActivityComponent
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Route arguments are parsed once and remembered for this entry's composition.
        val route = remember { backStackEntry.toRoute<AuthRoute.EmailEnter>() }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The unchecked cast cannot check the Model, Step and Action type arguments. A factory
        // returning other types would fail later, not here.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.emailEnterViewModelFactory
        ).get("EmailEnter", RuntimeViewModel::class.java)
            as RuntimeViewModel<EmailEnterModel, EmailEnterStep, EmailEnterAction>
        EmailEnterController(
            model = model,
            route = route,
            config = config,
            remoteConfig = remoteConfig,
            mapper = mapper,
            navigationActions = navigationActions
        )
    }
}
