/*
 * Turns repository calls into result actions for the business logic, so repository failures arrive
 * as LoadFailure or IssueFailure instead of results to unwrap.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Action

internal class AuxTokenIssueInteractor(private val signInRepository: SignInRepository) {

    /** The user and the app asking for access, both needed before the consent is shown. */
    suspend fun load(action: Action.Load): Action {
        // The account comes first; if it fails, the app info is never requested.
        val account = signInRepository.getUserAccount(action.accessToken)
            .getOrElse { return Action.LoadFailure(it.toFailure()) }
        return signInRepository.getApplicationInfo(action.clientId, action.scopes).fold(
            onSuccess = { Action.Loaded(account, it) },
            onFailure = { Action.LoadFailure(it.toFailure()) }
        )
    }

    suspend fun issue(action: Action.Issue): Action =
        signInRepository.issueAuxToken(action.accessToken, action.clientId, action.scopes).fold(
            onSuccess = { Action.Issued(it) },
            onFailure = { Action.IssueFailure(it.toFailure()) }
        )

    /**
     * A Failure from the repository passes through unchanged; any other Throwable becomes a
     * TechnicalFailure, whatever its message.
     */
    private fun Throwable.toFailure(): Failure = this as? Failure ?: TechnicalFailure()
}
