package ru.evtatia.sdk.two_fa.codeConfirm.impl

import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.two_fa.domain.CheckResult
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.domain.nextAfter
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.Action

/** The server calls of a confirmation by a code sent as [sessionType], each answered as the feature's next action. */
class CodeConfirmInteractor(
    private val repository: AuthenticatorRepository,
    private val processId: String,
    private val sessionType: SessionType,
) {

    internal fun checkCode(code: String, codeLength: Int): Action =
        if (code.length == codeLength) Action.ConfirmCode(code) else Action.CodeIncomplete

    /** Sends a code and finds the way offered after this one. */
    internal suspend fun startAuthSession(): Action = technical {
        val session = repository.startAuthSession(processId, sessionType)
        Action.SessionStarted(session, repository.getAuthContext(processId).nextAfter(sessionType))
    }

    /** A wrong code costs one of the session's [attemptsLeft]. */
    internal suspend fun confirmCode(code: String, attemptsLeft: Int): Action = technical {
        when (repository.checkAuthSession(processId, sessionType, code)) {
            CheckResult.Confirmed -> Action.Confirmed
            CheckResult.Rejected -> Action.WrongCode(attemptsLeft - 1)
        }
    }

    internal suspend fun nextAvailableSessionOption(type: SessionType): Action = technical {
        if (type in repository.getAuthContext(processId).sessionTypes) Action.NextSessionAvailable
        else throw TwoFaFailure.SessionUnavailable(type)
    }

    private inline fun technical(call: () -> Action): Action =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Action.TechnicalFail(e)
        }
}
