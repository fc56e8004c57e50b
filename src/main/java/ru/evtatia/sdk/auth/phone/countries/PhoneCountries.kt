package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** Contract of the country calling-code picker. */
interface PhoneCountries {

    sealed interface State {
        data class Content(val countries: List<CountryCallingCode>, val selected: CountryCallingCode? = null) : State
    }

    sealed interface Action {
        data class PhoneCountrySelected(val selected: CountryCallingCode) : Action
    }

    sealed interface Effect {
        /** The picker closes with [selected] as the new country. */
        data class CloseScreen(val selected: CountryCallingCode) : Effect
    }
}
