package ru.evtatia.sdk.auth.backend

/*
 * Stand-in for the sign-in service's state behind the login, phone, e-mail, password and nickname
 * steps (the service is not rebuilt): accounts (the service's one store) and running processes, in
 * memory. Codes are
 * random; the one "sent" is kept so that only it confirms.
 */

import java.security.SecureRandom
import java.util.UUID
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

class StubAccount(
    val uid: String,
    var login: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var password: String? = null,
    var displayName: String? = null,
)

class StubProcess(
    val processId: String,
    var type: ProcessType,
    var expireAt: OffsetDateTime,
) {
    var account: StubAccount? = null
    var phone: String? = null
    var email: String? = null
    var code: String? = null
    var nextResendFrom: OffsetDateTime = expireAt
    var passwordAttemptsLeft: Int = SignInBackendLogin.PASSWORD_ATTEMPTS
    /** The sign-in began with the login step (a recovery of its password returns there). */
    var byLogin: Boolean = false
    /** The two-factor process that must confirm the phone before the process goes on. */
    var twoFaProcessId: String? = null
    /** The two-factor process confirms the e-mail ([email]), which another account holds, rather than the phone. */
    var twoFaForEmail: Boolean = false
}

object SignInBackendLogin {
    const val PROCESS_MINUTES = 15L
    const val RESEND_SECONDS = 60L
    const val CODE_LENGTH = 6
    const val PASSWORD_ATTEMPTS = 3

    private val random = SecureRandom()
    /** The service's own account: a partner's user, signed in by a login or an e-mail, with no phone. */
    val accounts = mutableListOf(
        StubAccount("partner", login = "partner", email = "partner@example.com", password = "Partner123", displayName = "Партнёр")
    )
    val processes = mutableMapOf<String, StubProcess>()
    val tokens = mutableMapOf<String, StubAccount>()

    /** The service's clock; tests may move it. */
    var clock: () -> OffsetDateTime = { OffsetDateTime.now() }

    @Synchronized
    fun process(processId: String, type: ProcessType = ProcessType.LOGIN): StubProcess =
        processes.getOrPut(processId) { StubProcess(processId, type, clock().plusMinutes(PROCESS_MINUTES)) }

    @Synchronized
    fun startProcess(type: ProcessType): StubProcess = process(UUID.randomUUID().toString(), type)

    fun findAccount(identifier: String): StubAccount? {
        val digits = identifier.filter(Char::isDigit)
        return accounts.firstOrNull {
            it.login == identifier || it.email.equals(identifier, ignoreCase = true) ||
                (digits.isNotEmpty() && it.phone == digits)
        }
    }

    /** "Sends" a new code to the process's phone or e-mail. */
    fun sendCode(process: StubProcess): String {
        val code = (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
        process.code = code
        process.nextResendFrom = clock().plusSeconds(RESEND_SECONDS)
        return code
    }

    fun issueToken(account: StubAccount): String =
        UUID.randomUUID().toString().also { tokens[it] = account }
}
