/*
 * Turns the repository's Result of accepting the terms into the action the business logic expects.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Action
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository

internal class AcceptTermsInteractor(private val signInRepository: SignInRepository) {

    /**
     * Any other throwable, e.g. an IllegalStateException, becomes a TechnicalFailure, so
     * AcceptFailure always carries a Failure.
     */
    suspend fun accept(processId: String): Action = signInRepository.acceptTerms(processId).fold(
        onSuccess = { Action.AcceptSuccess(it) },
        onFailure = { Action.AcceptFailure(it as? Failure ?: TechnicalFailure()) }
    )
}
