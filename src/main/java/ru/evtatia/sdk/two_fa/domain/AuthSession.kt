package ru.evtatia.sdk.two_fa.domain

import android.os.SystemClock

/** The confirmation options of a process, in the server's order of preference. */
data class AuthContext(val processId: String, val sessionTypes: List<SessionType>)

/**
 * A session the server started: it sent a code of [codeLength] digits to [contact] (masked),
 * accepts [attemptsLeft] more wrong entries, and sends another code when asked after [resendIn] seconds.
 * [resendAt] is when that wait ends on the device's clock (SystemClock.elapsedRealtime), set as the
 * session arrives; the server does not send it.
 */
data class AuthSession(
    val type: SessionType,
    val codeLength: Int,
    val attemptsLeft: Int,
    val contact: String,
    val resendIn: Int,
    @Transient val resendAt: Long = 0,
)

/** The session a second later: the wait for another code one shorter. */
fun AuthSession.ticked(): AuthSession = copy(resendIn = resendIn - 1)

/** The session as it arrives: its wait ends [resendIn] seconds from now. */
fun AuthSession.arrived(): AuthSession = copy(resendAt = SystemClock.elapsedRealtime() + resendIn * 1_000L)

/**
 * The time until the wait is a second shorter, counted from its end, so that however often a step
 * starts anew (the user types, a code is checked) the countdown keeps to the time that has passed.
 */
fun AuthSession.untilTick(): Long = resendAt - (resendIn - 1) * 1_000L - SystemClock.elapsedRealtime()

/** The server's answer to an entered code. */
sealed interface CheckResult {
    data object Confirmed : CheckResult
    data object Rejected : CheckResult
}

/** Refusals of the two-factor server. */
sealed class TwoFaFailure(message: String) : Exception(message) {
    class ProcessNotFound(processId: String) : TwoFaFailure("process $processId not found")
    class SessionUnavailable(val type: SessionType) : TwoFaFailure("no $type session")
    class AttemptsExhausted : TwoFaFailure("no attempts left")
}

/** The option after [type] in the server's order, wrapping round; null when [type] is the only one. */
fun AuthContext.nextAfter(type: SessionType): SessionType? =
    sessionTypes.filter { it != type }.let { others ->
        others.firstOrNull { sessionTypes.indexOf(it) > sessionTypes.indexOf(type) } ?: others.firstOrNull()
    }
