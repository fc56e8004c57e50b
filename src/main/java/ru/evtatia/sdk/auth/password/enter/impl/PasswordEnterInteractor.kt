package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Action

/** Runs the password entry steps and reports each result as an Action. */
internal class PasswordEnterInteractor(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) {

    /** A null expireAt never expires; an expireAt at or before the server time has. */
    suspend fun checkExpiration(action: Action.CheckExpiration): Action =
        if (action.expireAt != null && !action.expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
            Action.Expired
        } else {
            Action.Submit(action.password, action.processType, action.processId)
        }

    suspend fun enterPassword(action: Action.Submit): Action =
        loginRepository.enterPassword(action.processType, action.processId, action.password).fold(
            { Action.EnterPasswordSuccess(it) },
            { Action.EnterPasswordFailure(it as Failure) }
        )
}
