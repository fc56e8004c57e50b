/*
 * Sends the typed e-mail and the two-factor confirmation to the login repository and maps each
 * answer to an Action. The expiry check and validation come from the base class, which also takes
 * the server-time repository. The e-mail is trimmed before it is sent, so surrounding spaces never
 * reach the service.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.email.enter.EmailEnter

/**
 * The server-time repository is passed straight to the base class; only the login repository is
 * kept here.
 */
internal class EmailEnterInteractorImpl(
    private val loginRepository: LoginRepository,
    serverTimeRepository: ServerTimeRepository
) : BaseEmailEnterInteractorImpl(serverTimeRepository) {

    /** A registration step (a two-factor hand-over) goes to the registration's own handling. */
    override suspend fun sendEmail(processType: ProcessType, processId: String, email: String): EmailEnter.Action =
        loginRepository.enterEmail(processType, processId, email.trim()).fold(
            { if (it is RegistrationProcess) EmailEnter.Action.SendEmailRegistrationSuccess(it) else EmailEnter.Action.SendEmailSuccess(it) },
            { EmailEnter.Action.SendEmailFailure(it as Failure) }
        )

    /**
     * Maps like sendEmail: a RegistrationProcess becomes a registration success, any other process
     * a plain success, and an error SendEmailFailure.
     */
    override suspend fun confirmTwoFa(processType: ProcessType, processId: String): EmailEnter.Action =
        loginRepository.confirmTwoFa(processType, processId).fold(
            { if (it is RegistrationProcess) EmailEnter.Action.SendEmailRegistrationSuccess(it) else EmailEnter.Action.SendEmailSuccess(it) },
            { EmailEnter.Action.SendEmailFailure(it as Failure) }
        )
}
