package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Interface representing an authentication route.
 */
sealed interface AuthRoute {
    /**
     * The route to the nickname screen in the authentication flow.
     *
     * @property nickname Optional nickname.
     * @property isAddedToBackStack Flag indicating if the route should be added to the back stack.
     */
    @Serializable
    data class Nickname(
        val nickname: String? = null,
        private val isAddedToBackStack: Boolean = true
    ) : AuthRoute {
        /**
         * The flag is a private constructor property, so it is still serialized with the route but
         * is read only through this function; a caller can pass false to keep this screen off the
         * back stack.
         */
        override fun isAddedToBackStack(): Boolean = isAddedToBackStack
    }

    /**
     * The route to the OAuth failure screen in the authentication flow.
     */
    @Serializable
    data object OauthFailure : AuthRoute {
        /**
         * This route always reports false and takes no flag, unlike the other routes, whose flag
         * defaults to true.
         */
        override fun isAddedToBackStack(): Boolean = false
    }

    /**
     * The route to the OAuth not found screen in the authentication flow.
     *
     * @property processId The ID of the process.
     * @property processError The process error.
     * @property isAddedToBackStack Flag indicating if the route should be added to the back stack.
     */
    @Serializable
    data class OauthNotFound(
        val processId: String,
        val processError: ProcessError,
        private val isAddedToBackStack: Boolean = true
    ) : AuthRoute {
        /**
         * Returns the constructor flag, which is true unless the caller passes false.
         */
        override fun isAddedToBackStack(): Boolean = isAddedToBackStack
    }

    /**
     * The route to the passport profile screen in the authentication flow.
     *
     * @property account Optional user account.
     * @property processTypeCode Code indicating the type of process.
     * @property isAddedToBackStack Flag indicating if the route should be added to the back stack.
     */
    @Suppress("UndocumentedPublicProperty")
    @Serializable
    data class PassportProfile(
        val account: UserAccount? = null,
        val processTypeCode: Int = -1,
        val successMessage: String? = null,
        private val isAddedToBackStack: Boolean = true
    ) : AuthRoute {
        /**
         * Returns the constructor flag, which is true unless the caller passes false.
         */
        override fun isAddedToBackStack(): Boolean = isAddedToBackStack
    }

}
