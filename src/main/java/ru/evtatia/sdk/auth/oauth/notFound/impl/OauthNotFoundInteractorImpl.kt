/*
 * Turns the OAuth repository's Result values into the not-found screen's result actions.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.oauth.OauthRepository
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.Action

internal class OauthNotFoundInteractorImpl(private val repository: OauthRepository) : OauthNotFoundInteractor {

    /**
     * fold maps success to RegistrationStarted with the process, and failure to Fail.
     */
    override suspend fun initRegistration(processId: String, processType: Config.ProcessType): Action =
        repository.initRegistration(processId, processType).fold(Action::RegistrationStarted) { Action.Fail(it.toFailure()) }

    override suspend fun initAuthorization(processId: String): Action =
        repository.initAuthorization(processId).fold(Action::LoginStarted) { Action.Fail(it.toFailure()) }

    /**
     * A throwable that is a Failure is passed on as is; any other becomes a TechnicalFailure.
     */
    private fun Throwable.toFailure(): Failure = this as? Failure ?: TechnicalFailure()
}
