/*
 * Calls the authentication repository for the phone-call flow and answers each call with the
 * feature's next Action. technical wraps every server call, so any exception except a cancellation
 * becomes TechnicalFail. checkCode runs locally and makes no call.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.two_fa.domain.CheckResult
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

/** The phone-call confirmation's server calls, each answered as the feature's next action. */
class PhoneCallInteractor(
    private val repository: AuthenticatorRepository,
    private val processId: String,
) {

    /**
     * Only an exact length passes. With codeLength 4, "123" and "12345" give CodeIncomplete, while
     * "1234" gives ConfirmCode.
     */
    internal fun checkCode(code: String, codeLength: Int): Action =
        if (code.length == codeLength) Action.ConfirmCode(code) else Action.CodeIncomplete

    /**
     * Uses the processId argument, not the constructor's. nextAvailableSessionOption uses the
     * constructor's.
     */
    internal suspend fun startAuthSession(processId: String): Action = technical {
        Action.SessionStarted(repository.startAuthSession(processId, SessionType.PHONE_CALL))
    }

    /** A wrong code costs one of the session's [attemptsLeft]. */
    internal suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): Action = technical {
        when (repository.checkAuthSession(processId, SessionType.PHONE_CALL, code)) {
            CheckResult.Confirmed -> Action.Confirmed
            // The server does not send the remaining count, so it is worked out here from the
            // caller's value: 1 gives WrongCode(0), which ResourceMapper shows as no attempts
            // left.
            CheckResult.Rejected -> Action.WrongCode(attemptsLeft - 1)
        }
    }

    internal suspend fun nextAvailableSessionOption(type: SessionType): Action = technical {
        // A type the auth context does not list is thrown as SessionUnavailable. technical then
        // catches it, so the caller gets TechnicalFail carrying that failure.
        if (type in repository.getAuthContext(processId).sessionTypes) Action.NextSessionAvailable
        else throw TwoFaFailure.SessionUnavailable(type)
    }

    private inline fun technical(call: () -> Action): Action =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception, including a TwoFaFailure thrown by the repository, becomes an
            // action instead of escaping.
            Action.TechnicalFail(e)
        }
}
