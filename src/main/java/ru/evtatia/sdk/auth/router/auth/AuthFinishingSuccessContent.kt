/*
 * Shows the screen for a successful auth finish. It decodes the AuthFinishingSuccess route from
 * the back stack entry and gets a RuntimeViewModel keyed "AuthFinishingSuccess" from the current
 * ViewModelStoreOwner, using the factory that AuthEntryActivityComponent supplies. It then wires
 * AuthFinishingSuccessController to the route, the resource mapper, the navigation actions and two
 * activity callbacks. One callback hands a token and an account back through the host activity,
 * and the other simply closes the activity. The top-level finishAuthWithResult is the bridge to
 * the host's finishWithResult.
 */
package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import android.app.Activity
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

internal class AuthFinishingSuccessScreen(
    private val resourceMapper: ResourceMapper,
    private val authNavigationActions: DefaultNavigationActions,
    private val activity: Activity?,
    private val component: AuthEntryActivityComponent,
) {

    @Composable
    fun renderContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // remember keeps the decoded route across recompositions.
        val route = remember {
            backStackEntry.toRoute<AuthRoute.AuthFinishingSuccess>()
        }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // The factory from the component is used only when no ViewModel yet exists under this key
        // in the store. Later lookups return that same instance.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.authFinishingSuccessViewModelFactory
        ).get("AuthFinishingSuccess", RuntimeViewModel::class.java) as RuntimeViewModel<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>
        // The redirectUrl that the controller reports is passed as the accessToken argument of
        // finishAuthWithResult. The finish callback does nothing when activity is null.
        AuthFinishingSuccessController(
            viewModel = viewModel,
            route = route,
            resourceMapper = resourceMapper,
            navigationActions = authNavigationActions,
            finishAuthWithResult = { redirectUrl, userAccount -> finishAuthWithResult(activity, redirectUrl, userAccount) },
            finish = { activity?.finish() }
        )
    }
}

/** Ends the sign-in: the host [AuthEntryActivity] hands the token and the account to its caller. */
internal fun finishAuthWithResult(activity: Activity?, accessToken: String, userAccount: UserAccount?) {
    (activity as AuthEntryActivity).finishWithResult(accessToken, userAccount)
}
