package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * Sealed, so a when over AuthRoute covers every route listed here without an else branch.
 */
sealed interface AuthRoute {

    /**
     * @param processId – unique process ID
     * @param processType – request type
     * @param expireAt – process expired at
     */
    @Serializable
    data class LoginEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val passwordRecoverySuccess: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /**
     * Unlike LoginEnter, expireAt may be absent here and defaults to null, as does prefilledEmail.
     */
    @Serializable
    data class EmailEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Identification info route, never added to the back stack
     */
    @Serializable
    data object IdentificationInfo : AuthRoute {
        override val isAddedToBackStack: Boolean = false
    }
}
