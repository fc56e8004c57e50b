/*
 * Builds the passport profile destination. Unlike the sibling screens, it creates its view model
 * factory inline, feeding it the account, success message and process type from the decoded route
 * plus the component's interactor and analytics logger. The login callback pushes a Nickname route
 * and, when this profile was not added to the back stack, pops the profile entry first.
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
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.passport.impl.PassportProfileViewModelFactory
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class PassportProfileContent(
    private val data: ResultData,
    private val config: Config,
    private val mapper: ResourceMapper,
    private val config1: RemoteConfig,
    private val navController: NavController,
    private val navigationActions: DefaultNavigationActions,
    private val component: AccountEntryActivityComponent,
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val passportProfile = remember {
            navBackStackEntry.toRoute<AuthRoute.PassportProfile>()
        }
        val viewModelStore = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }.viewModelStore

        // The factory runs only when the store has no "PassportProfile" entry yet, so route values
        // are fixed at creation; processTypeCode 2 selects ProcessType.entries[2], and a code not
        // below the entry count throws IndexOutOfBoundsException.
        PassportProfileController(
            viewModel = viewModelStore.getViewModel(
                key = "PassportProfile",
                factory = PassportProfileViewModelFactory(
                    progressResultData = data,
                    interactor = component.passportProfileInteractor,
                    analyticsLogger = component.passportProfileAnalyticsLogger,
                    account = passportProfile.account,
                    successMessage = passportProfile.successMessage,
                    // A non-positive code means no process type
                    processType = passportProfile.processTypeCode.takeIf { it > 0 }
                        ?.let { ProcessType.entries[it] }
                ),
            ),
            route = passportProfile,
            config = config,
            remoteConfig = config1,
            resultData = data,
            resourceMapper = mapper,
            navigationActions = navigationActions
        ) { login ->
            navController.navigate(
                route = AuthRoute.Nickname(
                    nickname = login,
                ),
            ) {
                // isAddedToBackStack false, as NicknameContent sets it, means the profile must not
                // stay under Nickname, so it and everything above it are removed before the push.
                if (passportProfile.isAddedToBackStack.not()) {
                    popUpTo(route = passportProfile) {
                        inclusive = true
                    }
                }
            }
        }
    }
}

/**
 * Returns the stored instance for key, or creates one through factory when absent.
 */
private inline fun <reified T : ViewModel> ViewModelStore.getViewModel(
    key: String,
    factory: ViewModelProvider.Factory,
): T = ViewModelProvider(this, factory)[key, T::class.java]
