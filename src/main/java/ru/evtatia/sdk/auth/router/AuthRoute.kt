package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Sealed, so every route is declared in this module and a when over AuthRoute can be exhaustive
 * without an else branch.
 */
sealed interface AuthRoute {
    /**
     * Every route must override this; most routes default it to true, so callers pass false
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

    /**
     * By default this help route is not kept on the back stack, unlike EmailConfirm.
     */
    @Serializable
    data class ConfirmationHelp(
        val title: String,
        val description: String,
        override val isAddedToBackStack: Boolean = false,
    ) : AuthRoute

    /**
     * Kept on the back stack by default; secretLength falls back to 6 when not given.
     */
    @Serializable
    data class EmailConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val email: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        val isCurrentUserAccountEmail: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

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

    /**
     * The route to the nickname screen in the authentication flow.
     *
     * @property nickname Optional nickname.
     * @property isAddedToBackStack Flag indicating if the route should be added to the back stack.
     */
    @Serializable
    data class Nickname(
        val nickname: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * The route to the OAuth failure screen in the authentication flow.
     */
    @Serializable
    data object OauthFailure : AuthRoute {
        /**
         * This route always reports false and takes no flag, unlike the other routes, whose flag
         * defaults to true.
         */
        override val isAddedToBackStack: Boolean = false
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
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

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
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    @Serializable
    data class PasswordCreate(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val isEmailSet: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /**
     * Unlike PasswordCreate, expireAt is required here and has no default.
     */
    @Serializable
    data class PasswordEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val account: Account?,
        override val isAddedToBackStack: Boolean = true,
    ) : AuthRoute

    /**
     * Destination for the password finish step.
     *
     * @param processType The current authentication process type.
     * @param isAddedToBackStack Whether the route is added to the back stack.
     */
    @Serializable
    data class PasswordFinish(
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Destination for the phone confirmation step.
     *
     * @param processId Process identifier.
     * @param processType The current authentication process type.
     * @param expireAt Expiration time of the process.
     * @param phone Phone number for confirmation.
     * @param nextResendFrom Time when the next resend is allowed.
     * @param secretLength Length of the confirmation code.
     * @param isAddedToBackStack Whether the route is added to the back stack.
     */
    @Serializable
    data class PhoneConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val phone: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * kotlinx.serialization requires every property type here, including WrappedOffsetDateTime and
     * CountryCallingCode, to be serializable too.
     */
    @Serializable
    data class PhoneEnter(
        val processId: String,
        val processType: ProcessType,
        val countryCallingCodes: List<CountryCallingCode>,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledPhone: String? = null,
        val prefilledCountryCallingCode: CountryCallingCode? = null,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute

    /**
     * Fields missing when decoding take the defaults declared below.
     */
    @Serializable
    data class SelectAccount(
        val processId: String,
        val processType: ProcessType,
        val accounts: List<Account>,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : AuthRoute
}
