package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Action

/** Runs the e-mail code confirmation steps and reports each result as an Action. */
interface BaseEmailConfirmInteractor {

    suspend fun checkExpiration(action: Action.CheckExpiration): Action

    suspend fun confirm(processType: ProcessType, processId: String, code: String): Action

    suspend fun resend(action: Action.Retry): Action

    suspend fun forgot(action: Action.Forgot): Action
}

/** Confirmation while signing in or registering. */
interface AuthEmailConfirmInteractor : BaseEmailConfirmInteractor

/** Confirmation of an e-mail from the account profile. */
interface AccountEmailConfirmInteractor : BaseEmailConfirmInteractor
