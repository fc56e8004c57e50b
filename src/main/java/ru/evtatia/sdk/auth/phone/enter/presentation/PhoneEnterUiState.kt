/*
 * Maps the phone entry State to what the screen draws, leaving out the process type.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

sealed interface PhoneEnterUiState {

    data object PreLoad : PhoneEnterUiState

    data class Content(
        val selectedCountry: CountryCallingCode,
        val predefinedPhone: String? = null,
        val isProgress: Boolean = false,
    ) : PhoneEnterUiState
}

/**
 * Progress draws as Content with isProgress set, so the selected country and phone stay visible
 * while a request runs.
 */
internal fun PhoneEnter.State.mapToUiState(): PhoneEnterUiState = when (this) {
    PhoneEnter.State.PreLoad -> PhoneEnterUiState.PreLoad
    is PhoneEnter.State.Content -> PhoneEnterUiState.Content(selectedCountry, predefinedPhone)
    is PhoneEnter.State.Progress -> PhoneEnterUiState.Content(content.selectedCountry, content.predefinedPhone, isProgress = true)
}
