/*
 * Declares the login-entry steps: submitting an identifier, and checking a process's expiry
 * against a deadline.
 */
package ru.evtatia.sdk.auth.login.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.login.LoginEnter.Action

internal interface LoginEnterInteractor {

    suspend fun enterIdentifier(value: String, processId: String): Action

    suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime): Action
}
