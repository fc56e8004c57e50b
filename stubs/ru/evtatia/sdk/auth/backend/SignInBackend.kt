/*
 * Stand-in for the sign-in service's server (not rebuilt): its state, held in memory. The
 * processes in progress, OAuth codes the providers gave, QR sign-in requests, the apps that
 * may ask for tokens, and the tokens issued. The repositories in this folder answer the SDK's
 * calls from it.
 */
package ru.evtatia.sdk.auth.backend

import java.security.SecureRandom
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

class SignInBackend(val now: () -> OffsetDateTime = OffsetDateTime::now) {

    /** The step a process waits at; [oauthState] is the state of the OAuth request it made. */
    enum class Step { ENTER_PHONE, ENTER_LOGIN, ENTER_OAUTH_CODE, SELECT_ACCOUNT, ENTER_PASSWORD, ACCEPT_TERMS, FINISHED }

    data class StoredProcess(
        val id: String,
        val type: ProcessType,
        val expireAt: OffsetDateTime,
        var step: Step,
        val oauthService: OauthServiceProvider? = null,
        val oauthState: String? = null,
        val candidates: List<String> = emptyList(),
        var uid: String? = null,
    )

    enum class QrStatus { PENDING, ACCEPTED, DECLINED }

    data class QrRequest(val id: String, val deviceInfo: String, val expireAt: OffsetDateTime, var status: QrStatus)

    data class StoredApplication(val clientId: String, val title: String, val scopes: Map<String, List<String>>)

    data class AuxToken(val token: String, val uid: String, val clientId: String, val scopes: List<String>)

    /** The service's accounts: one store, the login steps' ([SignInBackendLogin]). */
    val accounts get() = SignInBackendLogin.accounts
    val processes = mutableMapOf<String, StoredProcess>()
    val qrRequests = mutableMapOf<String, QrRequest>()
    val applications = mutableMapOf<String, StoredApplication>()
    val auxTokens = mutableListOf<AuxToken>()

    /** Codes an OAuth provider gave, each for the account it vouches for (null: none bound). */
    val oauthCodes = mutableMapOf<String, Pair<OauthServiceProvider, String?>>()

    val countryCallingCodes = listOf(CountryCallingCode("RU", "+7", "Россия"))

    private val random = SecureRandom()

    fun newId(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun addAccount(email: String, phone: String? = null, displayName: String? = null): StubAccount =
        StubAccount(newId(), email = email, phone = phone, displayName = displayName).also { accounts += it }

    fun accountByToken(token: String?): StubAccount? = SignInBackendLogin.tokens[token]

    fun startProcess(type: ProcessType, step: Step, oauthService: OauthServiceProvider? = null, candidates: List<String> = emptyList()) =
        StoredProcess(
            newId(), type, now().plus(PROCESS_LIFETIME), step, oauthService,
            oauthState = oauthService?.let { newId() }, candidates = candidates
        ).also { processes[it.id] = it }

    /** The other device's side: it shows a QR code for a sign-in request from [deviceInfo]. */
    fun requestQrAuth(deviceInfo: String): QrRequest =
        QrRequest(newId(), deviceInfo, now().plus(QR_LIFETIME), QrStatus.PENDING).also { qrRequests[it.id] = it }

    fun registerApplication(clientId: String, title: String, scopes: Map<String, List<String>>) {
        applications[clientId] = StoredApplication(clientId, title, scopes)
    }

    /** The provider's side: a code for the sign-in of [uid] (null: no account is bound to it). */
    fun issueOauthCode(service: OauthServiceProvider, uid: String?): String = newId().also { oauthCodes[it] = service to uid }

    companion object {
        val PROCESS_LIFETIME: Duration = Duration.ofMinutes(15)
        val QR_LIFETIME: Duration = Duration.ofMinutes(2)

        /** The one service every repository of the running program talks to. */
        val instance: SignInBackend by lazy { SignInBackend() }
    }
}
