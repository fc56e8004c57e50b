package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal sealed interface AuthRoute {
    /**
     * Each route states whether navigating to it adds a back-stack entry; both routes here default
     * to adding one.
     */
    val isAddedToBackStack: Boolean

    @Serializable
    data class AuthLoading(
        val isForcedRegistration: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /**
     * Being serializable requires ProcessType, BindSocialAccountResult and ApplicationInfo to be
     * serializable too.
     */
    @Serializable
    data class AuthFinishingSuccess(
        val processId: String,
        val processType: ProcessType,
        val accessToken: String = "",
        val bindSocialAccountResult: BindSocialAccountResult? = null,
        val applicationInfo: ApplicationInfo? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute
}
