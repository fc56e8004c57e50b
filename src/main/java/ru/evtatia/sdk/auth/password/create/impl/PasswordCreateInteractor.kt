package ru.evtatia.sdk.auth.password.create.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Action

/** Runs the password create steps and reports each result as an Action. */
internal interface PasswordCreateInteractor {

    suspend fun checkExpiration(processType: ProcessType, processId: String, expireAt: OffsetDateTime?): Action

    suspend fun setPassword(processType: ProcessType, processId: String, password: String, offersAccepted: Boolean): Action
}

/** Creates a password while signing in or registering. */
internal interface AuthPasswordCreateInteractor : PasswordCreateInteractor

/** Changes the password from the account profile. */
internal interface AccountPasswordCreateInteractor : PasswordCreateInteractor

internal class PasswordCreateInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) : AuthPasswordCreateInteractor, AccountPasswordCreateInteractor {

    /** A null expireAt never expires; an expireAt at or before the server time has. */
    override suspend fun checkExpiration(processType: ProcessType, processId: String, expireAt: OffsetDateTime?): Action =
        if (expireAt != null && !expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) Action.Expired
        else Action.Submit(processType, processId)

    override suspend fun setPassword(
        processType: ProcessType,
        processId: String,
        password: String,
        offersAccepted: Boolean
    ): Action = loginRepository.setPassword(processType, processId, password, offersAccepted).fold(
        { Action.SetPasswordSuccess(it) },
        { Action.SetPasswordFailure(it as Failure) }
    )
}
