/*
 * Builds the country picker view model. The list given to the factory is shown with no country
 * marked, and a selection marks it, closes the picker and shows the marked list. The reducer
 * ignores the current state and always rebuilds Content from the same list.
 */
package ru.evtatia.sdk.auth.phone.countries.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries.Action
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries.Effect
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

/** Picker of one of [countries]: a tap marks the country and closes the picker with it. */
class PhoneCountriesViewModelFactory(private val countries: List<CountryCallingCode>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<State, Action, Effect>(
        FEATURE_PHONE_COUNTRIES,
        { Out(State.Content(countries)) { input { showState(state) } } },
        {
            { _, action ->
                when (action) {
                    is Action.PhoneCountrySelected -> Out(State.Content(countries, action.selected)) {
                        // CloseScreen goes out before showState, which yields the next action, so
                        // the picker closes without waiting for one.
                        input { showEffect(Effect.CloseScreen(action.selected)); showState(this.state) }
                    }
                }
            }
        }
    ) as T

    companion object {
        const val FEATURE_PHONE_COUNTRIES = "PhoneCountries"
    }
}
