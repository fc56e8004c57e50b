/*
 * Carries out the confirmation steps against the login and server-time repositories and turns
 * every outcome into an Action for the business logic. One class implements both the sign-in and
 * the account interfaces.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Action

internal class EmailConfirmInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) : AuthEmailConfirmInteractor, AccountEmailConfirmInteractor {

    /** A null expiry never expires; one at or before the server time has. */
    override suspend fun checkExpiration(action: Action.CheckExpiration): Action =
        if (action.expireAt != null && !action.expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
            // Example: an expiry equal to the server time counts as expired, since isAfter is
            // false for equal times.
            Action.Expired
        } else {
            // The process goes on to the confirm step, which then sends the code.
            Action.Confirm(action.processType, action.processId)
        }

    override suspend fun confirm(processType: ProcessType, processId: String, code: String): Action =
        loginRepository.confirm(processType, processId, code).toAction()

    /**
     * A resend answered with anything but a LoginProcessConfirmEmail becomes a technical failure,
     * because only that process carries the next resend time.
     */
    override suspend fun resend(action: Action.Retry): Action =
        loginRepository.resend(action.processType, action.processId).fold(
            { process ->
                if (process is LoginProcessConfirmEmail) Action.RetrySuccess(process.nextResendFrom)
                else Action.RetryFailure(TechnicalFailure())
            },
            { Action.RetryFailure(it as Failure) }
        )

    /**
     * A forgotten code is answered like a confirmation: the returned process becomes
     * ConfirmSuccess and is shown as the next step.
     */
    override suspend fun forgot(action: Action.Forgot): Action =
        loginRepository.forgot(action.processType, action.processId).toAction()

    /**
     * Success wraps the returned process; an error is reported as the Failure it is cast to.
     */
    private fun Result<Process>.toAction(): Action = fold(
        { Action.ConfirmSuccess(it) },
        { Action.ConfirmFailure(it as Failure) }
    )
}
