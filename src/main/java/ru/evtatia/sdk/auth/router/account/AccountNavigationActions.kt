/*
 * Maps flow processes to routes on the NavController and handles back, cancel and reset for the
 * account screens. Both navigate overloads take the route from ProcessMapper. When the current
 * route is not meant for the back stack, they pop it inclusively so the new screen replaces it.
 * Back from the profile screen and cancelProcess both end the host activity with a canceled
 * result. Reset rebuilds the stack around a fresh profile screen.
 */
package ru.evtatia.sdk.auth.router.account

import android.app.Activity

import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions

class AccountNavigationActions(
    private val navController: NavController,
    private val processMapper: ProcessMapper,
    private val activity: Activity?
) : DefaultNavigationActions {

    override fun navigate(process: Process, currentRoute: AuthRoute) {
        navController.navigate(processMapper.toRoute(process)) {
            // Routes not meant for the back stack are replaced by the next screen
            if (!currentRoute.isAddedToBackStack) {
                // inclusive = true removes the current entry itself, not just the entries above
                // it, so back skips over it.
                popUpTo(currentRoute) { inclusive = true }
            }
        }
    }

    override fun navigate(registrationProcess: RegistrationProcess, currentRoute: AuthRoute) {
        navController.navigate(processMapper.toRoute(registrationProcess)) {
            if (!currentRoute.isAddedToBackStack) {
                popUpTo(currentRoute) { inclusive = true }
            }
        }
    }

    override fun back() {
        val destination = navController.currentDestination
        // Going back from the profile screen leaves the flow
        if (destination != null && destination.hasRoute<AuthRoute.PassportProfile>()) {
            cancelProcess()
            return
        }
        navController.popBackStack()
    }

    override fun cancelProcess() {
        // When no activity was supplied, cancelling does nothing and the flow stays open.
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun reset() {
        navController.navigate(AuthRoute.PassportProfile(null, isAddedToBackStack = false)) {
            // Pops the existing entries so the new profile screen starts a fresh stack. It is
            // marked not for the back stack, so the next navigate replaces it.
            popUpTo(0)
        }
    }
}
