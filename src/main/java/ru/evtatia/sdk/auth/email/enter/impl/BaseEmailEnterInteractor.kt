package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.enter.EmailEnter

/** Runs the e-mail entry steps and reports each result as an Action. */
internal interface BaseEmailEnterInteractor {

    suspend fun checkExpiration(action: EmailEnter.Action.CheckExpiration): EmailEnter.Action

    suspend fun validateEmail(email: String): EmailEnter.Action

    suspend fun sendEmail(processType: ProcessType, processId: String, email: String): EmailEnter.Action

    /** The two-factor SDK confirmed the e-mail for the process. */
    suspend fun confirmTwoFa(processType: ProcessType, processId: String): EmailEnter.Action
}
