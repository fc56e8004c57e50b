/*
 * Stand-in for the sign-in service's answer to an OAuth code bound to no account (the service is
 * not rebuilt), in memory: the process that stopped at the provider's code is replaced by a new
 * registration or sign-in in SignInBackend, which starts with the phone number and, once finished,
 * binds that provider to its account (InMemoryLoginRepository).
 */
package ru.evtatia.sdk.auth.backend

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.oauth.OauthRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.signIn.model.LoginProcessEnterPhone
import ru.evtatia.sdk.auth.api.signIn.model.RegistrationProcessEnterPhone
import ru.evtatia.sdk.auth.backend.SignInBackend.Step

class InMemoryOauthRepository(private val backend: SignInBackend = SignInBackend.instance) : OauthRepository {

    override suspend fun initRegistration(processId: String, processType: Config.ProcessType): Result<RegistrationProcess> =
        runCatching {
            val process = backend.startProcess(ProcessType.REGISTRATION, Step.ENTER_PHONE, replace(processId))
            RegistrationProcessEnterPhone(process.id, process.expireAt, backend.countryCallingCodes)
        }

    override suspend fun initAuthorization(processId: String): Result<Process> = runCatching {
        val process = backend.startProcess(ProcessType.LOGIN, Step.ENTER_PHONE, replace(processId))
        LoginProcessEnterPhone(process.id, process.expireAt, backend.countryCallingCodes)
    }

    /** Ends the process [processId], which must be waiting at a provider's code and not expired; gives its provider. */
    private fun replace(processId: String): OauthServiceProvider? {
        val process = backend.processes[processId]?.takeIf { it.step == Step.ENTER_OAUTH_CODE }
            ?: throw IllegalParametersFailure(listOf("processId"))
        if (!backend.now().isBefore(process.expireAt)) throw RegistrationProcessError.ProcessExpired.toFailure()
        backend.processes.remove(processId)
        return process.oauthService
    }
}
