/*
 * Performs the login-entry work behind LoginEnterInteractor and turns the results into screen
 * actions. enterIdentifier sends the identifier through LoginRepository and retries while the
 * server reports it is still processing. It maps success to EnterIdentifierSuccess and everything
 * else to LoginEnterFailure. checkExpiration compares the deadline with the time from
 * ServerTimeRepository, not the device clock.
 */
package ru.evtatia.sdk.auth.login.impl

import kotlinx.coroutines.delay
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.login.LoginEnter.Action

internal class LoginEnterInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) : LoginEnterInteractor {

    override suspend fun enterIdentifier(value: String, processId: String): Action {
        var attempts = 1
        while (true) {
            val result = loginRepository.enterIdentifier(processId, LoginEnterIdentifierRequest(value))
            val response = result.getOrNull()
            // Only an error response can carry an error, so this is null for successes and for
            // failed results.
            val error = (response as? LoginEnterIdentifierErrorResponse)?.error

            // While the server is still processing, wait for the advised time and retry
            if (error is ErrorProcessingRequest && attempts < 5) {
                // A missing retryAfter gives a zero delay, so the call is repeated at once.
                delay(error.retryAfter?.toLong() ?: 0L)
                // Attempts go 1, 2, 3, 4, 5: four waits at most. On the fifth call a processing
                // error falls through and is mapped by toFailure below.
                if (++attempts >= 6) {
                    return Action.LoginEnterFailure(TechnicalFailure())
                }
                continue
            }

            val exception = result.exceptionOrNull()
            if (exception != null) {
                // A failed repository call is passed to the caller as the Failure it carries.
                return Action.LoginEnterFailure(exception as Failure)
            }
            return when (response) {
                is LoginEnterIdentifierSuccessResponse ->
                    Action.EnterIdentifierSuccess(response.process)

                is LoginEnterIdentifierErrorResponse ->
                    Action.LoginEnterFailure(response.error.toFailure())

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime): Action {
        val currentTimestamp = serverTimeRepository.getCurrentDateTime()
        // isAfter is strict, so a deadline equal to the server time counts as expired.
        return if (expireAt.isAfter(currentTimestamp)) {
            Action.Submit(processId)
        } else {
            Action.Expired
        }
    }
}
