/*
 * Maps a passport profile state to the UI state shown on screen. Only loaded content records
 * whether the account has an email into the shared result data; the loading and error states do
 * not change it.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun PassportProfile.State.mapToUiState(
    resourceMapper: ResourceMapper,
    resultData: ResultData
): PassportProfileUiState {
    return when (this) {
        is PassportProfile.State.Content -> {
            // The email counts as present when its title is non-null. Error, Init, Loading and
            // BindingProcess states leave the previous flag value untouched.
            resultData.userHasEmail = this.account.email.title != null
            PassportProfileUiState.Content(this.account)
        }

        is PassportProfile.State.Error -> PassportProfileUiState.Error(
            resourceMapper.map(this.failure)
        )

        is PassportProfile.State.Init -> PassportProfileUiState.Progress
        is PassportProfile.State.Loading -> PassportProfileUiState.Progress
        is PassportProfile.State.BindingProcess -> PassportProfileUiState.Progress
    }
}
