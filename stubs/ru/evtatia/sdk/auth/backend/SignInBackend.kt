/*
 * Stand-in for the sign-in service's server (not rebuilt): its state, held in memory. Accounts,
 * the processes in progress, OAuth codes the providers gave, QR sign-in requests, the apps that
 * may ask for tokens, and the tokens issued. The repositories in this folder answer the SDK's
 * calls from it.
 */
package ru.evtatia.sdk.auth.backend

import java.security.SecureRandom
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.AvatarInfo
import ru.evtatia.sdk.auth.api.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.api.account.model.EmailInfo
import ru.evtatia.sdk.auth.api.account.model.Language
import ru.evtatia.sdk.auth.api.account.model.LanguageInfo
import ru.evtatia.sdk.auth.api.account.model.PasswordInfo
import ru.evtatia.sdk.auth.api.account.model.PhoneInfo
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

class SignInBackend(val now: () -> OffsetDateTime = OffsetDateTime::now) {

    /** An account of the service; [accessToken] is what a finished sign-in to it gives. */
    data class StoredAccount(
        val uid: String,
        val email: String,
        val phone: String?,
        val displayName: String?,
        val accessToken: String,
        val services: List<Service> = emptyList(),
    ) {
        fun toAccount() = Account(uid, email, null, null, services)

        fun toUserAccount() = UserAccount(
            uid = uid,
            email = EmailInfo(email, required = false),
            phone = PhoneInfo(phone, required = false),
            displayName = DisplayNameInfo(displayName ?: email, required = false),
            password = PasswordInfo(required = false),
            avatar = AvatarInfo(null),
            language = LanguageInfo(Language.RU, required = false),
            services = services,
            contacts = listOfNotNull(email, phone),
        )
    }

    /** The step a process waits at; [oauthState] is the state of the OAuth request it made. */
    enum class Step { ENTER_PHONE, ENTER_OAUTH_CODE, SELECT_ACCOUNT, ENTER_PASSWORD, ACCEPT_TERMS, FINISHED }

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

    val accounts = mutableListOf<StoredAccount>()
    val processes = mutableMapOf<String, StoredProcess>()
    val qrRequests = mutableMapOf<String, QrRequest>()
    val applications = mutableMapOf<String, StoredApplication>()
    val auxTokens = mutableListOf<AuxToken>()

    /** Codes an OAuth provider gave, each for the account it vouches for (null: none bound). */
    val oauthCodes = mutableMapOf<String, Pair<OauthServiceProvider, String?>>()

    val countryCallingCodes = listOf(CountryCallingCode("RU", "+7", "Россия"))

    private val random = SecureRandom()

    fun newId(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun addAccount(email: String, phone: String? = null, displayName: String? = null): StoredAccount =
        StoredAccount(newId(), email, phone, displayName, newId()).also { accounts += it }

    /** A token of a sign-in through the login steps ([SignInBackendLogin]) counts as well. */
    fun accountByToken(token: String?): StoredAccount? = accounts.firstOrNull { it.accessToken == token }
        ?: SignInBackendLogin.tokens[token]?.let { StoredAccount(it.uid, it.email.orEmpty(), it.phone, it.displayName, token!!) }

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
