/*
 * Sends the account choice's requests to SignInRepository and turns each Result into the next
 * action for the business logic. A returned process becomes StepLoaded, tagged with the request's
 * process type, and an error becomes Failed.
 */
package ru.evtatia.sdk.auth.select.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.select.SelectAccount.Action

/**
 * now can be replaced to fix the clock that the expiry check reads.
 */
internal class SelectAccountInteractorImpl(
    private val signInRepository: SignInRepository,
    private val now: () -> OffsetDateTime = OffsetDateTime::now
) : SelectAccountInteractor {

    /** A process past its expiry is not sent: the user is asked to start again. */
    override suspend fun selectAccount(action: Action.SelectAccount): Action {
        // Example: expireAt 10:00 with now 10:01 gives Expired, while expireAt equal to now is not
        // before it and is sent.
        if (action.expireAt?.isBefore(now()) == true) return Action.Expired
        return signInRepository.selectAccount(action.processId, action.account.uid).toAction(action.processType)
    }

    override suspend fun createNewAccount(action: Action.CreateNewAccount): Action =
        signInRepository.createNewAccount(action.processId, action.prefilledEmail).toAction(action.processType)

    /**
     * A throwable that is not a Failure is replaced by a new TechnicalFailure, so the original is
     * not passed on.
     */
    private fun Result<Process>.toAction(processType: ProcessType): Action = fold(
        onSuccess = { Action.StepLoaded(it, processType) },
        onFailure = { Action.Failed(it as? Failure ?: TechnicalFailure()) }
    )
}
