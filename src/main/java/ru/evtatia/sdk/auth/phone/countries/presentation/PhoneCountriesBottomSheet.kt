/*
 * Shows the phone-country picker in a bottom sheet and wires it to a RuntimeViewModel taken from
 * the given factory. A tap on a row becomes a PhoneCountrySelected action, and the caller's
 * selectNewCountry runs only when the model answers with a CloseScreen effect. Model states are
 * mapped to UI state against the preselected country. Errors go out as alerts through the notices
 * channel.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.SheetState as ModalBottomSheetState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * The opt-in is needed because the material3 SheetState used for sheetState is experimental API.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PhoneCountriesBottomSheet(
        viewModelFactory: ViewModelProvider.Factory,
        phoneCountries: List<CountryCallingCode>,
        selectedCountry: CountryCallingCode,
        selectNewCountry: (CountryCallingCode) -> Unit,
        sheetState: ModalBottomSheetState,
        onDismiss: () -> Unit,
        notices: SendChannel<Notice>
) {
    val context = LocalContext.current
    // Get [ViewModel] for this screen
    val model: RuntimeViewModel<PhoneCountries.State, PhoneCountries.Action, PhoneCountries.Effect> =
            viewModel(key = "PhoneCountries", factory = viewModelFactory)

    // observe and handle effects
    model.effects.observe {
        // Taps do not reach the caller directly; the chosen country comes back only through this
        // effect.
        when(it) {
            is PhoneCountries.Effect.CloseScreen -> selectNewCountry(it.selected)
        }
    }
    // observe and handle exceptions
    model.exceptions.observe {
        // Any exception becomes the same generic alert, shown by the screen under the sheet.
        notices.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    val onCountrySelectResult = { selected: CountryCallingCode ->
        model.handleAction(PhoneCountries.Action.PhoneCountrySelected(selected))
    }

    // Until the model emits a state, the sheet shows the passed-in list with the current
    // selection.
    val uiState = model.states.observeFlowAsUiState(
            initial = PhoneCountriesUiState.Content(
                    countries = phoneCountries,
                    selectedCountry = selectedCountry
            ),
            mapper = { state -> mapToUiState(state, selectedCountry) }
    )


    PhoneCountriesScreen(
            state = uiState.value,
            sheetState = sheetState,
            onItemClick = { country ->
                onCountrySelectResult(country)
            },
            onDismiss = onDismiss,
    )
}
