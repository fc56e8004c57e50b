package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * What a screen of the sign-in graphs may do with the navigation: open the route of the next step
 * of a process, go back, leave the flow or start it over. [AuthNavigationActions] and
 * [ru.evtatia.sdk.auth.router.account.AccountNavigationActions] implement it.
 */
interface DefaultNavigationActions {

    /** Opens the route of [process]; [route] is the current one, popped if it is off the back stack. */
    fun navigate(process: Process, route: AuthRoute)

    /** Opens the route of [registrationProcess], with the same back-stack rule. */
    fun navigate(registrationProcess: RegistrationProcess, route: AuthRoute)

    fun back()

    /** Leaves the flow: the host activity finishes with RESULT_CANCELED. */
    fun cancelProcess()

    /** Starts the flow over from its first route. */
    fun reset()
}
