package ru.evtatia.sdk.auth.api.signIn

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

/**
 * The sign-in service's processes: starting one, the steps shared by sign-in, registration and
 * enrollment, QR sign-in approval and the issue of tokens for other apps. A failed call holds a
 * [ru.evtatia.sdk.auth.api.model.Failure].
 */
interface SignInRepository {

    /** Starts the process the host app asks for; [isForcedRegistration] starts a registration. */
    suspend fun startProcess(config: Config, isForcedRegistration: Boolean): Result<Process>

    /** Hands the code [service] gave for the process on; [redirectUrl] is where it was sent. */
    suspend fun enterOauthCode(
        processId: String,
        service: OauthServiceProvider,
        code: String,
        redirectUrl: String?,
    ): Result<Process>

    suspend fun selectAccount(processId: String, uid: String): Result<Process>

    suspend fun createNewAccount(processId: String, prefilledEmail: String?): Result<Process>

    suspend fun acceptTerms(processId: String): Result<Process>

    /** The device asking to sign in by the QR code of [processId]. */
    suspend fun getQrAuthInfo(processId: String): Result<String>

    suspend fun acceptQrAuth(processId: String): Result<Unit>

    /** Declines the QR sign-in with the signed-in user's [accessToken]. */
    suspend fun declineQrAuth(processId: String, accessToken: String?): Result<Unit>

    suspend fun getUserAccount(accessToken: String): Result<UserAccount>

    suspend fun getApplicationInfo(clientId: String, scopes: List<String>): Result<ApplicationInfo>

    /** A token for the app [clientId] with [scopes], issued on behalf of the user. */
    suspend fun issueAuxToken(accessToken: String, clientId: String, scopes: List<String>): Result<String>
}
