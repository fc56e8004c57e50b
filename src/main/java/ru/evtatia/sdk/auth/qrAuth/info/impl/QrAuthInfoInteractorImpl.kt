/*
 * Calls the sign-in repository and folds each Result into the matching success or failure action
 * for the business logic.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Action

internal class QrAuthInfoInteractorImpl(
    private val signInRepository: SignInRepository
) : QrAuthInfoInteractor {

    override suspend fun loadInfo(processId: String): Action = signInRepository.getQrAuthInfo(processId).fold(
        onSuccess = { Action.InfoLoaded(it) },
        onFailure = { Action.LoadInfoFailure(it.toFailure()) }
    )

    override suspend fun accept(processId: String): Action = signInRepository.acceptQrAuth(processId).fold(
        onSuccess = { Action.AcceptSuccess },
        onFailure = { Action.AcceptFailure(it.toFailure()) }
    )

    /**
     * A throwable that is already a Failure passes through as it is; any other becomes a
     * TechnicalFailure, so each failure action carries a Failure.
     */
    private fun Throwable.toFailure(): Failure = this as? Failure ?: TechnicalFailure()
}
