/*
 * Turns confirmation steps into LoginRepository and ServerTimeRepository calls and reports each
 * outcome as an Action for the business logic. One implementation serves both the sign-in and the
 * account profile flows through two marker interfaces. The fold calls map the first case to a
 * success action, and the second case, cast to Failure, to a failure action.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Action

/** Runs the code confirmation steps and reports each result as an Action. */
interface PhoneConfirmInteractor {

    /**
     * Answers Expired, or a Confirm carrying the same code, type and id.
     */
    suspend fun checkExpiration(action: Action.CodeChanged): Action

    suspend fun confirm(action: Action.Confirm): Action

    suspend fun resend(action: Action.Retry): Action

    /**
     * Its result comes back as ConfirmSuccess or ConfirmFailure, as with confirm, so the business
     * logic treats both alike.
     */
    suspend fun forgot(action: Action.Forgot): Action
}

/** Confirmation while signing in or registering. */
interface AuthPhoneConfirmInteractor : PhoneConfirmInteractor

/** Confirmation of a new phone from the account profile. */
interface AccountPhoneConfirmInteractor : PhoneConfirmInteractor

internal class PhoneConfirmInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) : AuthPhoneConfirmInteractor, AccountPhoneConfirmInteractor {

    /** A null expiry never expires; one at or before the server time has. */
    override suspend fun checkExpiration(action: Action.CodeChanged): Action =
        if (action.expiredAt != null && !action.expiredAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
            Action.Expired
        } else {
            // The code passed on is the one already cut in the business logic, since it calls with
            // a copy of the action.
            Action.Confirm(action.code, action.processType, action.processId)
        }

    override suspend fun forgot(action: Action.Forgot): Action =
        loginRepository.forgot(action.processType, action.processId).fold(
            { Action.ConfirmSuccess(it) },
            { Action.ConfirmFailure(it as Failure) }
        )

    override suspend fun confirm(action: Action.Confirm): Action =
        loginRepository.confirm(action.processType, action.processId, action.code).fold(
            { Action.ConfirmSuccess(it) },
            { Action.ConfirmFailure(it as Failure) }
        )

    /**
     * A phone or email confirmation process gives its nextResendFrom. Any other kind of process
     * gives RetryFailure with a TechnicalFailure.
     */
    override suspend fun resend(action: Action.Retry): Action =
        loginRepository.resend(action.processType, action.processId).fold(
            { process ->
                when (process) {
                    is LoginProcessConfirmPhone -> Action.RetrySuccess(process.nextResendFrom)
                    is LoginProcessConfirmEmail -> Action.RetrySuccess(process.nextResendFrom)
                    else -> Action.RetryFailure(TechnicalFailure())
                }
            },
            { Action.RetryFailure(it as Failure) }
        )
}
