/*
 * Builds the nickname destination. It decodes the Nickname route, fetches a view model under the
 * key "SetNickname" and passes it to NicknameController with the access token and result data.
 * When the controller reports a changed nickname, this screen is replaced by a PassportProfile
 * route carrying the success message, so going back does not return to the nickname form.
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
import ru.evtatia.sdk.auth.nickname.presentation.NicknameController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class NicknameContent(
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
        val nickname = remember {
            navBackStackEntry.toRoute<AuthRoute.Nickname>()
        }
        val viewModelStore = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }.viewModelStore

        // requireNotNull throws IllegalArgumentException during composition if config.accessToken
        // is null, so this screen needs a token before it is shown.
        NicknameController(
            model = viewModelStore.getViewModel(
                key = "SetNickname",
                factory = component.nicknameViewModelFactory,
            ),
            route = nickname,
            resourceMapper = mapper,
            accessToken = requireNotNull(config.accessToken),
            resultData = data,
            navigationActions = navigationActions,
            onChangeNickname = { updatedAccount, message ->
                navController.navigate(
                    route = AuthRoute.PassportProfile(
                        successMessage = message,
                        isAddedToBackStack = false,
                    )
                ) {
                    // inclusive removes the nickname entry itself and anything above it.
                    // isAddedToBackStack = false makes PassportProfileContent pop that profile
                    // entry in turn when it opens Nickname again, so the two screens replace each
                    // other instead of piling up.
                    popUpTo(route = nickname) {
                        inclusive = true
                    }
                }
            }
        )
    }
}

/**
 * Reuses the view model stored under key, building it with factory only on first request.
 */
private inline fun <reified T : ViewModel> ViewModelStore.getViewModel(
    key: String,
    factory: ViewModelProvider.Factory,
): T = ViewModelProvider(this, factory)[key, T::class.java]
