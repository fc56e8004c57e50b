package ru.evtatia.sdk.two_fa.emailConfirm.impl

import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.two_fa.domain.CheckResult
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.domain.nextAfter
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action

/** The e-mail confirmation's server calls, each answered as the feature's next action. */
class EmailConfirmInteractor(
    private val repository: AuthenticatorRepository,
    private val processId: String,
) {

    internal fun checkCode(code: String, codeLength: Int): Action =
        if (code.length == codeLength) Action.ConfirmCode(code) else Action.CodeIncomplete

    /** Sends a code and finds the way offered after this one. */
    internal suspend fun startAuthSession(): Action = technical {
        val session = repository.startAuthSession(processId, SessionType.EMAIL)
        Action.SessionStarted(session, repository.getAuthContext(processId).nextAfter(SessionType.EMAIL))
    }

    /** A wrong code costs one of the session's [attemptsLeft]. */
    internal suspend fun confirmCode(code: String, attemptsLeft: Int): Action = technical {
        when (repository.checkAuthSession(processId, SessionType.EMAIL, code)) {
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
