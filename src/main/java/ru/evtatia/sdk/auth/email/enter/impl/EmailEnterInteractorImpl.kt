package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class EmailEnterInteractorImpl(
    private val loginRepository: LoginRepository,
    serverTimeRepository: ServerTimeRepository
) : BaseEmailEnterInteractorImpl(serverTimeRepository) {

    override suspend fun sendEmail(processType: ProcessType, processId: String, email: String): EmailEnter.Action =
        loginRepository.enterEmail(processType, processId, email.trim()).fold(
            { EmailEnter.Action.SendEmailSuccess(it) },
            { EmailEnter.Action.SendEmailFailure(it as Failure) }
        )
}
