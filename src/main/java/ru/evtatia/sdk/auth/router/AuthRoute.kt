package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Sealed, so every route is declared in this module and a when over AuthRoute can be exhaustive
 * without an else branch.
 */
sealed interface AuthRoute {
    /**
     * Every route must override this; both routes here default it to true, so callers pass false
     * to opt out.
     */
    val isAddedToBackStack: Boolean

    /**
     * Step for fact of accepting service terms.
     *
     * @property processId specifies the ID of the process.
     * @property processType specifies the type of process.
     * @property isAddedToBackStack whether the route is added to the back stack.
     */
    @Serializable
    data class AcceptTerms(
        val processId: String,
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute


    /**
     * Screen with an authentication finishing error.
     *
     * @param processError ProcessError
     * @param isAddedToBackStack whether the route is added to the back stack.
     */
    @Serializable
    data class AuthFinishingFailure(
        val processError: ProcessError,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute
}
