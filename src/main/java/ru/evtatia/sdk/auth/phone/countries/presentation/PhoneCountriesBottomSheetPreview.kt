/*
 * Renders a dark-themed preview where a centred button opens the country-picker bottom sheet,
 * filled from two hard-coded calling codes. Two remembered state values drive it. showSheet
 * decides whether PhoneCountriesScreen is composed at all. selectedCountry feeds the Content
 * state, so tapping a row moves the check mark.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@Suppress("PreviewPublicComposable")
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun PhoneCountriesBottomSheetPreview() {

    // Starts false, so only the button shows at first. The button at 54 sets it to true, and it
    // returns to false only through the dismiss callback.
    var showSheet by remember { mutableStateOf(false) }

    val countries = listOf(
        CountryCallingCode("+7", "+7", "Россия"),
        CountryCallingCode("+375", "+375", "Беларусь"),
    )

    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // Seeded with the first entry, so the "+7" row is checked when the sheet opens. onItemClick
    // stores the tapped instance here, and the next recomposition rebuilds Content with it.
    var selectedCountry by remember {
        mutableStateOf(countries.first())
    }

    YooTheme(darkTheme = true) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(YooTheme.colors.background.default),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(text = "Показать шторку", onClick = { showSheet = true })
            }
        }
        if (showSheet) {
            PhoneCountriesScreen(
                state = PhoneCountriesUiState.Content(
                    countries = countries,
                    selectedCountry = selectedCountry
                ),
                sheetState = sheetState,
                onItemClick = { newSelected -> selectedCountry = newSelected },
                onDismiss = {
                    sheetState.dismiss(scope) {
                        // Cleared only inside the callback given to dismiss, so the sheet stays
                        // composed until that callback runs.
                        showSheet = false
                    }
                }
            )
        }
    }
}
