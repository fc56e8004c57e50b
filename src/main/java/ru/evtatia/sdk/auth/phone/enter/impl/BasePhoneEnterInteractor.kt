package ru.evtatia.sdk.auth.phone.enter.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Action

/** Runs the phone entry steps and reports each result as an Action. */
interface BasePhoneEnterInteractor {

    suspend fun checkExpiration(action: Action.CheckExpiration): Action

    suspend fun enterPhone(processType: ProcessType, processId: String, phone: String): Action

    /** The two-factor SDK confirmed [phone] for the process. */
    suspend fun confirmTwoFa(processType: ProcessType, processId: String, phone: String): Action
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

    /** A registration step (a two-factor hand-over) goes to the registration's own handling. */
    override suspend fun enterPhone(processType: ProcessType, processId: String, phone: String): Action =
        loginRepository.enterPhone(processType, processId, phone).fold(
            { if (it is RegistrationProcess) Action.EnterPhoneRegistrationSuccess(it, phone) else Action.EnterPhoneSuccess(it, phone) },
            { Action.EnterPhoneFailure(it as Failure) }
        )

    override suspend fun confirmTwoFa(processType: ProcessType, processId: String, phone: String): Action =
        loginRepository.confirmTwoFa(processType, processId).fold(
            { if (it is RegistrationProcess) Action.EnterPhoneRegistrationSuccess(it, phone) else Action.EnterPhoneSuccess(it, phone) },
            { Action.EnterPhoneFailure(it as Failure) }
        )
}
