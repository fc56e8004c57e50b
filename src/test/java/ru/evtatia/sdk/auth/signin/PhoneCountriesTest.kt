/*
 * Renders the country-code bottom sheet with two countries under Robolectric and checks that
 * tapping a country's name passes that exact CountryCallingCode to the selection callback, the one
 * lambda here that records anything.
 */
package ru.evtatia.sdk.auth.signin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import kotlinx.coroutines.channels.Channel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheet
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import androidx.compose.ui.unit.Density
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class PhoneCountriesTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the picker lists the countries and closes with the one tapped`() {
        val countries = listOf(CountryCallingCode("RU", "+7", "Россия"), CountryCallingCode("BY", "+375", "Беларусь"))
        var chosen: CountryCallingCode? = null
        compose.setContent {
            YooTheme {
                // The sheet starts fully expanded with partial expansion skipped, so both rows are
                // composed and can be tapped at once; Density(1f) feeds only the sheet state.
                PhoneCountriesBottomSheet(
                    PhoneCountriesViewModelFactory(countries),
                    countries,
                    countries.first(),
                    { chosen = it },
                    SheetState(skipPartiallyExpanded = true, density = Density(1f), initialValue = SheetValue.Expanded),
                    {},
                    Channel()
                )
            }
        }
        compose.onNodeWithText("Беларусь").performClick()
        // waitForIdle lets the click's handling finish before chosen is read, since the callback
        // may run after recomposition.
        compose.waitForIdle()
        assertEquals(countries[1], chosen)
    }
}
