package ru.evtatia.sdk.auth.api.oauth

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/**
 * What the sign-in service offers when an OAuth provider's account is bound to no account: a
 * registration, or a sign-in with another account, instead of the process [processId] that
 * stopped at the provider's code. A refused call holds a [ru.evtatia.sdk.auth.api.model.Failure].
 */
interface OauthRepository {

    suspend fun initRegistration(processId: String, processType: Config.ProcessType): Result<RegistrationProcess>

    suspend fun initAuthorization(processId: String): Result<Process>
}
