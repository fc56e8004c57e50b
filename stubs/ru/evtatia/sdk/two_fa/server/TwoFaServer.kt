package ru.evtatia.sdk.two_fa.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.AuthSession
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.repository.AuthApiRequest
import ru.evtatia.sdk.two_fa.repository.CheckAuthSessionApiResponse

/**
 * Stand-in for the two-factor server (a sign-in service, not rebuilt here): a small HTTP server on
 * this machine answering the SDK's client (AuthenticatorRepositoryImpl) from processes kept in
 * memory. The sign-in side opens one with its confirmation options and the user's token; each
 * started session "sends" a fresh random code (by SMS, e-mail, or as the last digits of a calling
 * number) and tells how long to wait before the next, and each wrong entry costs one of its attempts.
 */
object TwoFaServer {

    private class Process(
        val sessionTypes: List<SessionType>,
        val phone: String,
        val email: String,
        val attempts: Int,
        val accessToken: String?,
        val resendWait: Int,
    ) {
        val codes = ConcurrentHashMap<SessionType, String>()
        val attemptsLeft = ConcurrentHashMap<SessionType, Int>()
        @Volatile var confirmed = false
    }

    private class Refusal(val status: Int, val error: String) : Exception(error)

    private val processes = ConcurrentHashMap<String, Process>()
    private val random = SecureRandom()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/two-fa/") { exchange ->
            val request = gson.fromJson(exchange.requestBody.reader().readText(), AuthApiRequest::class.java)
            val (status, answer) = try {
                200 to answer(exchange.requestURI.path.substringAfterLast('/'), request, exchange.requestHeaders.getFirst("Authorization"))
            } catch (e: Refusal) {
                e.status to mapOf("error" to e.error)
            }
            val bytes = gson.toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The address to point the SDK's client at (Config.apiHost). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * Opens a process confirmed by [sessionTypes], in that order, answering only calls with
     * [accessToken] when one is given; a code may be asked for again [resendWait] seconds after
     * the last. Returns the process's id.
     */
    fun openProcess(
        sessionTypes: List<SessionType>,
        phone: String,
        email: String,
        attempts: Int = 3,
        accessToken: String? = null,
        resendWait: Int = 60,
    ): String = UUID.randomUUID().toString().also {
        processes[it] = Process(sessionTypes, phone, email, attempts, accessToken, resendWait)
    }

    /** Whether a session of [processId] was confirmed: the sign-in side asks before it goes on. */
    fun isConfirmed(processId: String): Boolean = processes[processId]?.confirmed == true

    /** The code the last session of [type] sent, as the user would receive it. */
    fun sentCode(processId: String, type: SessionType): String? = processes[processId]?.codes?.get(type)

    private fun answer(call: String, request: AuthApiRequest, authorization: String?): Any {
        val process = processes[request.processId] ?: throw Refusal(404, "PROCESS_NOT_FOUND")
        if (process.accessToken != null && authorization != "Bearer ${process.accessToken}") throw Refusal(401, "UNAUTHORIZED")
        val type = request.type
        return when (call) {
            "getAuthContext" -> AuthContext(request.processId, process.sessionTypes)
            "startAuthSession" -> {
                if (type !in process.sessionTypes) throw Refusal(409, "SESSION_UNAVAILABLE")
                val length = if (type == SessionType.PHONE_CALL) 4 else 6
                process.codes[type!!] = (1..length).map { random.nextInt(10) }.joinToString("")
                process.attemptsLeft[type] = process.attempts
                val contact = if (type == SessionType.EMAIL) process.email else process.phone
                AuthSession(type, length, process.attempts, contact, process.resendWait)
            }
            "checkAuthSession" -> {
                val left = process.attemptsLeft[type] ?: throw Refusal(409, "SESSION_UNAVAILABLE")
                if (left <= 0) throw Refusal(409, "ATTEMPTS_EXHAUSTED")
                if (request.code == process.codes[type]) return CheckAuthSessionApiResponse(true).also { process.confirmed = true }
                process.attemptsLeft[type!!] = left - 1
                CheckAuthSessionApiResponse(false)
            }
            else -> throw Refusal(404, "NOT_FOUND")
        }
    }
}
