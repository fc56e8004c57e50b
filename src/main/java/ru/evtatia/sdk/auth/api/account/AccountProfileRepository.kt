package ru.evtatia.sdk.auth.api.account

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * The signed-in user's profile on the sign-in service, as the profile screen uses it: the account,
 * the start of a change of its e-mail, phone or password, and its social accounts. A refused call
 * comes back as a failure ([ru.evtatia.sdk.auth.api.model.Failure]).
 */
interface AccountProfileRepository {

    suspend fun account(accessToken: String): Result<UserAccount>

    /** Starts [processType] (CHANGE_EMAIL, CHANGE_PHONE or CHANGE_PASSWORD); the answer is its first step. */
    suspend fun startChange(accessToken: String, processType: ProcessType): Result<Process>

    /** Starts binding [service]: the answer says what to ask the provider for. */
    suspend fun connectSocialAccount(accessToken: String, service: OauthServiceProvider): Result<ConnectSocialAccountEnterOAuthCode>

    /**
     * Sends the code the provider gave for the binding process [processId] (VK ID: its silent token,
     * with [uuid]); the answer is the account with the social account bound.
     */
    suspend fun enterOauthCode(
        accessToken: String,
        processId: String,
        code: String,
        uuid: String?,
        redirectUrl: String?,
    ): Result<UserAccount>

    /** Unbinds [service]; the answer is the account without it. */
    suspend fun disconnectSocialAccount(accessToken: String, service: OauthServiceProvider): Result<UserAccount>
}
