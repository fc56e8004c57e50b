package ru.evtatia.sdk.auth.phone.enter.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Action

/** Runs the phone entry steps and reports each result as an Action. */
interface BasePhoneEnterInteractor {

    suspend fun checkExpiration(action: Action.CheckExpiration): Action

    suspend fun enterPhone(processType: ProcessType, processId: String, phone: String): Action
}

/** Phone entry while signing in or registering. */
interface AuthPhoneEnterInteractor : BasePhoneEnterInteractor

/** Phone change from the account profile. */
interface AccountPhoneEnterInteractor : BasePhoneEnterInteractor

internal class PhoneEnterInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) : AuthPhoneEnterInteractor, AccountPhoneEnterInteractor {

    /** A null expireAt never expires; an expireAt at or before the server time has. */
    override suspend fun checkExpiration(action: Action.CheckExpiration): Action =
        if (action.expireAt != null && !action.expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
            Action.Expired
        } else {
            Action.Submit(action.processType, action.processId, action.phone)
        }

    override suspend fun enterPhone(processType: ProcessType, processId: String, phone: String): Action =
        loginRepository.enterPhone(processType, processId, phone).fold(
            { Action.EnterPhoneSuccess(it, phone) },
            { Action.EnterPhoneFailure(it as Failure) }
        )
}
