/*
 * Maps the business logic's states to what the screen draws, turning a Failure into text through
 * ResourceMapper so the screen needs no mapper.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.auth.utils.ResourceMapper

/** What the consent screen draws; a failure comes as its text. */
sealed interface AuxTokenIssueUiState {
    data class Content(val account: UserAccount, val applicationInfo: ApplicationInfo, val isIssuingToken: Boolean) : AuxTokenIssueUiState
    data object Progress : AuxTokenIssueUiState
    data class Error(val failure: String) : AuxTokenIssueUiState
}

/**
 * One state maps to one UI state; only Error changes its payload, from a Failure to its text.
 */
internal fun AuxTokenIssue.State.mapToUiState(resourceMapper: ResourceMapper): AuxTokenIssueUiState = when (this) {
    is AuxTokenIssue.State.Progress -> AuxTokenIssueUiState.Progress
    is AuxTokenIssue.State.Content -> AuxTokenIssueUiState.Content(account, applicationInfo, isIssuingToken)
    is AuxTokenIssue.State.Error -> AuxTokenIssueUiState.Error(resourceMapper.map(failure))
}
