package ru.evtatia.sdk.two_fa.server

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.AuthSession
import ru.evtatia.sdk.two_fa.domain.CheckResult
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

/**
 * Stand-in for the two-factor server (a sign-in service, not rebuilt here). It keeps processes in
 * memory: the sign-in side opens one with its confirmation options; each started session "sends" a
 * fresh random code (by SMS, e-mail, or as the last digits of a calling number), and each wrong
 * entry costs one of the session's attempts.
 */
object TwoFaServer : AuthenticatorRepository {

    private class Process(val sessionTypes: List<SessionType>, val phone: String, val email: String, val attempts: Int) {
        val codes = ConcurrentHashMap<SessionType, String>()
        val attemptsLeft = ConcurrentHashMap<SessionType, Int>()
        @Volatile var confirmed = false
    }

    private val processes = ConcurrentHashMap<String, Process>()
    private val random = SecureRandom()

    /** Opens a process confirmed by [sessionTypes], in that order; returns its id. */
    fun openProcess(sessionTypes: List<SessionType>, phone: String, email: String, attempts: Int = 3): String =
        UUID.randomUUID().toString().also { processes[it] = Process(sessionTypes, phone, email, attempts) }

    /** Whether a session of [processId] was confirmed: the sign-in side asks before it goes on. */
    fun isConfirmed(processId: String): Boolean = processes[processId]?.confirmed == true

    /** The code the last session of [type] sent, as the user would receive it. */
    fun sentCode(processId: String, type: SessionType): String? = processes[processId]?.codes?.get(type)

    override suspend fun getAuthContext(processId: String): AuthContext =
        AuthContext(processId, process(processId).sessionTypes)

    override suspend fun startAuthSession(processId: String, type: SessionType): AuthSession {
        val process = process(processId)
        if (type !in process.sessionTypes) throw TwoFaFailure.SessionUnavailable(type)
        val length = if (type == SessionType.PHONE_CALL) 4 else 6
        process.codes[type] = (1..length).map { random.nextInt(10) }.joinToString("")
        process.attemptsLeft[type] = process.attempts
        val contact = if (type == SessionType.EMAIL) process.email else process.phone
        return AuthSession(type, length, process.attempts, contact)
    }

    override suspend fun checkAuthSession(processId: String, type: SessionType, code: String): CheckResult {
        val process = process(processId)
        val left = process.attemptsLeft[type] ?: throw TwoFaFailure.SessionUnavailable(type)
        if (left <= 0) throw TwoFaFailure.AttemptsExhausted()
        if (code == process.codes[type]) return CheckResult.Confirmed.also { process.confirmed = true }
        process.attemptsLeft[type] = left - 1
        return CheckResult.Rejected
    }

    private fun process(processId: String): Process =
        processes[processId] ?: throw TwoFaFailure.ProcessNotFound(processId)
}
