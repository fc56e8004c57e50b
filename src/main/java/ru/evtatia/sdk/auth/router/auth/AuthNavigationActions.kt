/*
 * Turns auth and registration processes into navigation between routes and handles back, cancel
 * and reset for the flow. Each navigate call maps its process to a route through ProcessMapper and
 * pushes that route. Routes that are not meant to stay on the back stack are replaced instead of
 * kept. Back and cancel can end the host activity with RESULT_CANCELED.
 */
package ru.evtatia.sdk.auth.router.auth

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.ProcessMapper

class AuthNavigationActions(
    private val navController: NavController,
    private val processMapper: ProcessMapper,
    private val activity: Activity?
) : DefaultNavigationActions {

    override fun navigate(process: Process, currentRoute: AuthRoute) {
        navController.navigate(processMapper.toRoute(process)) {
            // When the current route is not kept, it is popped inclusively before the push. For
            // example, going from a route with isAddedToBackStack false to the next route leaves
            // only the new one, so Back skips the old one.
            if (!currentRoute.isAddedToBackStack) {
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
        val prevDestination = navController.previousBackStackEntry?.destination
        // The previous entry being AuthLoading means popping would land on the loading step, so
        // the whole flow is cancelled instead.
        if (prevDestination?.hasRoute<AuthRoute.AuthLoading>() == true) {
            cancelProcess()
        } else {
            navController.popBackStack()
        }
    }

    override fun cancelProcess() {
        // When activity is null, cancelling does nothing.
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun reset() {
        navController.navigate(route = AuthRoute.AuthLoading()) {
            // popUpTo(0) clears the existing entries, so the flow restarts from a fresh
            // AuthLoading route.
            popUpTo(0)
        }
    }
}
