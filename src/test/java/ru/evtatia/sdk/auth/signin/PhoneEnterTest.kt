/*
 * Covers three layers of phone-number entry. First, PhoneMaskTransformation is called directly,
 * checking both the shown text and the cursor mapping. Second, PhoneEnterScreen is rendered from a
 * PhoneEnterUiState, checking what the field shows and what the submit callback receives. Third,
 * the view model from AuthPhoneEnterModule is driven through FeatureHarness, where LoadData,
 * country selection and CheckExpiration run against the in-memory repositories and the backend
 * behind them. An unconfined Main dispatcher is set before each test and reset after it, so
 * view-model coroutines complete inside send.
 */
package ru.evtatia.sdk.auth.signin

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Action
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Effect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.State
import ru.evtatia.sdk.auth.phone.enter.di.AuthPhoneEnterModule
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneMaskTransformation
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreen
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterUiState
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class PhoneEnterTest {

    private val russia = CountryCallingCode("RU", "+7", "Россия")
    private val belarus = CountryCallingCode("BY", "+375", "Беларусь")
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `phone masking - digits fill the mask after the prefix, the cursor follows them`() {
        // "+7 " is shown before any input and each '0' in the mask takes one typed digit, with the
        // space and dashes inserted as literals: 9001234567 becomes +7 900 123-45-67.
        val mask = PhoneMaskTransformation("+7 ", "000 000-00-00", '0')
        val full = mask.filter(AnnotatedString("9001234567"))
        assertEquals("+7 900 123-45-67", full.text.text)
        // Original offset 10, after all ten digits, maps to 16, the end of the text: three prefix
        // characters plus ten digits plus three separators.
        assertEquals(16, full.offsetMapping.originalToTransformed(10))
        // Transformed offset 8 sits right after "+7 900 1", which holds four digits, so it maps
        // back to 4.
        assertEquals(4, full.offsetMapping.transformedToOriginal(8))
        // Partial input stops after its last digit; the rest of the mask is not drawn until more
        // digits arrive.
        assertEquals("+7 900 1", mask.filter(AnnotatedString("9001")).text.text)
        // Empty input shows the prefix alone.
        assertEquals("+7 ", mask.filter(AnnotatedString("")).text.text)
    }

    @Test
    fun `the screen cleans a prefilled number, masks it and sends the bare digits`() {
        var sent: String? = null
        compose.setContent {
            YooTheme {
                // The prefilled number carries the country code, brackets and dashes. The screen
                // shows it re-masked, and the submit callback receives only the ten national
                // digits.
                PhoneEnterScreen(
                    PhoneEnterUiState.Content(russia, predefinedPhone = "+7 (912) 345-67-89"), emptyFlow(), null,
                    ProcessType.LOGIN, null, true, {}, {}, { sent = it }, {}, {}
                )
            }
        }
        compose.onNodeWithText("+7 912 345-67-89").assertExists()
        compose.onNodeWithText(context.getString(R.string.auth_phone_enter_action_text)).performClick()
        assertEquals("9123456789", sent)
    }

    @Test
    fun `an incomplete number keeps the button off`() {
        compose.setContent {
            YooTheme {
                // Six digits do not fill the ten-digit mask for russia, so the action button stays
                // disabled.
                PhoneEnterScreen(
                    PhoneEnterUiState.Content(russia, predefinedPhone = "912345"), emptyFlow(), null,
                    ProcessType.LOGIN, null, true, {}, {}, {}, {}, {}
                )
            }
        }
        compose.onNodeWithText(context.getString(R.string.auth_phone_enter_action_text)).assertIsNotEnabled()
    }

    @Test
    fun `the chosen country's code goes with the number, an unknown number is refused`() = runTest {
        resetBackend()
        val module = AuthPhoneEnterModule()
        val interactor = module.provideAuthPhoneEnterInteractor(InMemoryLoginRepository(), InMemoryServerTimeRepository())
        val screen = FeatureHarness<State, Action, Effect>(module.provideAuthPhoneEnterViewModelFactory(interactor, null), backgroundScope)
        val later = OffsetDateTime.now().plusMinutes(5)

        // Three actions in one send: load with belarus and a prefilled number, open the picker,
        // pick russia. The ShowCountries effect carries the country current when the picker opened
        // (belarus), while the state ends on russia with the number kept.
        screen.send(Action.LoadData(belarus, ProcessType.LOGIN, null, "9001234567"), Action.ShowCountries, Action.SelectCountry(russia))
        assertEquals(Effect.ShowCountries(belarus), screen.effects.single())
        assertEquals(State.Content(russia, ProcessType.LOGIN, "9001234567"), screen.state)

        // The masked national number with the chosen code 7 prepended and non-digits dropped
        // reaches the backend as 79001234567, and the next step is phone confirmation.
        screen.send(Action.CheckExpiration(ProcessType.LOGIN, "p1", later, "900 123-45-67"))
        val next = screen.effects.last() as Effect.ShowNextStep
        assertEquals("79001234567", (next.process as LoginProcessConfirmPhone).phone)

        // A number with no account yields ShowError wrapping ErrorAccountNotFound, and the state
        // keeps the earlier number rather than the refused one.
        screen.send(Action.CheckExpiration(ProcessType.LOGIN, "p2", later, "9990000000"))
        assertEquals(Effect.ShowError(FeatureFailure(ErrorAccountNotFound)), screen.effects.last())
        assertEquals(State.Content(russia, ProcessType.LOGIN, "9001234567"), screen.state)
    }
}
