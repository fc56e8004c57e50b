/*
 * The profile screen's UI states: in progress, showing the loaded account, or showing an error
 * text.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount

internal sealed interface PassportProfileUiState {
    data object Progress : PassportProfileUiState
    data class Content(val account: UserAccount) : PassportProfileUiState
    data class Error(val failure: String) : PassportProfileUiState
}
