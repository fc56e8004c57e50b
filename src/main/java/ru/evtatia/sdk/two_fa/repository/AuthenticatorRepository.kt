package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.AuthSession
import ru.evtatia.sdk.two_fa.domain.CheckResult
import ru.evtatia.sdk.two_fa.domain.SessionType

/** The two-factor server's calls. Refusals are thrown as TwoFaFailure. */
interface AuthenticatorRepository {

    suspend fun getAuthContext(processId: String): AuthContext

    /** Sends a new code of [type] and returns the session that checks it. */
    suspend fun startAuthSession(processId: String, type: SessionType): AuthSession

    suspend fun checkAuthSession(processId: String, type: SessionType, code: String): CheckResult
}
