/*
 * The contract of the consent screen's state machine: the business logic turns each Action into
 * the next State and the work to run, while Effects are one-shot events the controller answers by
 * finishing the activity or showing a notice.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure

/** The user's consent to issue a token for another app with the scopes it asks for. */
object AuxTokenIssue {

    /**
     * Progress covers the loading of user and app; Content has isIssuingToken true while the issue
     * request runs.
     */
    sealed interface State {
        data object Progress : State
        data class Content(val account: UserAccount, val applicationInfo: ApplicationInfo, val isIssuingToken: Boolean) : State
        data class Error(val failure: Failure) : State
    }

    /**
     * Load and Issue come from the screen, Deny from back or the deny button; Loaded, LoadFailure,
     * Issued and IssueFailure come back from the interactor.
     */
    sealed interface Action {
        data class Load(val clientId: String, val scopes: List<String>, val accessToken: String) : Action
        data class Loaded(val account: UserAccount, val applicationInfo: ApplicationInfo) : Action
        data class LoadFailure(val failure: Failure) : Action
        data class Issue(val clientId: String, val scopes: List<String>, val accessToken: String) : Action
        data class Issued(val auxToken: String) : Action
        data class IssueFailure(val failure: Failure) : Action
        data object Deny : Action
    }

    sealed interface Effect {
        data class FinishWithToken(val auxToken: String) : Effect
        data object Cancel : Effect
        data class ShowFailure(val failure: Failure) : Effect
    }
}
