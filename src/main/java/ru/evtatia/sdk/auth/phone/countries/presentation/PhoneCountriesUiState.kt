package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries

sealed interface PhoneCountriesUiState {
    data class Content(val countries: List<CountryCallingCode>, val selectedCountry: CountryCallingCode) : PhoneCountriesUiState
}

/** Until a country is tapped, the one the picker was opened with stays marked. */
internal fun mapToUiState(state: PhoneCountries.State, selectedCountry: CountryCallingCode) = when (state) {
    is PhoneCountries.State.Content -> PhoneCountriesUiState.Content(state.countries, state.selected ?: selectedCountry)
}
