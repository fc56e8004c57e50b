/*
 * Checks the phone-code confirmation feature against SignInBackendLogin's process table, and
 * checks its Compose screen under Robolectric. The two feature tests first enter a phone through
 * InMemoryLoginRepository, so the backend holds a process "p1" with a sent code. They then build
 * the interactor and view-model factory from AuthPhoneConfirmModule and drive them through
 * FeatureHarness, reading State and Effect back after each Action. The two screen tests render
 * PhoneConfirmScreen straight from a PhoneConfirmUiState and check clicks and the countdown text.
 * setUp installs an unconfined Main dispatcher, and tearDown restores both Main and the backend
 * clock, which one test moves forward.
 */
package ru.evtatia.sdk.auth.signin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import java.util.TimeZone
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Action
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Effect
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.State
import ru.evtatia.sdk.auth.phone.confirm.di.AuthPhoneConfirmModule
import ru.evtatia.sdk.auth.phone.confirm.presentation.mapToUiState
import ru.evtatia.sdk.auth.utils.ResourceMapper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Rule
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreen
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmUiState
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@RunWith(RobolectricTestRunner::class)
class PhoneConfirmTest {

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        // The first test replaces the backend clock with one shifted past the resend wait; putting
        // the real clock back here keeps that shift out of every later test.
        SignInBackendLogin.clock = { OffsetDateTime.now() }
        Dispatchers.resetMain()
    }

    @Test
    fun `the code goes out at its full length, a wrong one is cleared, the right one leads on, resend waits its time`() = runTest {
        resetBackend()
        val repository = InMemoryLoginRepository()
        repository.enterPhone(ProcessType.LOGIN, "p1", "79001234567")
        // The code the backend generated for p1 is typed back rather than a fixed value, so the
        // test does not depend on how codes are produced.
        val sent = SignInBackendLogin.processes.getValue("p1").code!!
        val module = AuthPhoneConfirmModule()
        val interactor = module.provideAuthPhoneConfirmInteractor(repository, InMemoryServerTimeRepository())
        val screen = FeatureHarness<State, Action, Effect>(module.provideAuthPhoneConfirmViewModelFactory(interactor, null), backgroundScope)
        // Every CodeChanged carries the typed text, the expected length 6, the process and an
        // expiry five minutes ahead, so expiry never comes into play during these steps.
        fun typed(code: String) = Action.CodeChanged(code, 6, ProcessType.LOGIN, "p1", OffsetDateTime.now().plusMinutes(5))
        // A six-digit code that is sure to differ from the sent one: if the backend happened to
        // send 000000, 111111 is used instead.
        val wrong = if (sent == "000000") "111111" else "000000"

        // With five of six digits the state equals a plain Content holding just the partial code,
        // with no failure and no resend time, so no check has run yet.
        screen.send(typed(sent.take(5)))
        assertEquals(State.Content(sent.take(5)), screen.state)
        screen.send(typed(wrong))
        // A full but wrong code is refused: the field is emptied for retyping and the failure kept
        // in the state is an IllegalParametersFailure.
        assertTrue((screen.state as State.Content).let { it.code.isEmpty() && it.failure is IllegalParametersFailure })

        screen.send(Action.Retry(ProcessType.LOGIN, "p1"))
        // Retrying right after the first send falls inside the resend wait; single() also shows
        // that the wrong code earlier produced no effect, only a state change.
        val tooEarly = (screen.effects.single() as Effect.ShowFailure).failure as FeatureFailure
        assertTrue(tooEarly.error is ErrorTooFrequentlyResend)

        // One second past RESEND_SECONDS puts the retry outside the wait; this clock stays in
        // place until tearDown.
        SignInBackendLogin.clock = { OffsetDateTime.now().plusSeconds(SignInBackendLogin.RESEND_SECONDS + 1) }
        screen.send(Action.Retry(ProcessType.LOGIN, "p1"))
        val resent = SignInBackendLogin.processes.getValue("p1")
        // The refreshed process's resend time is carried into the screen state.
        assertEquals(resent.nextResendFrom, (screen.state as State.Content).nextResendFrom)

        screen.send(typed(resent.code!!))
        // The code read after the resend is accepted, and for a login the next step is entering
        // the password.
        assertTrue((screen.effects.last() as Effect.ShowNextStep).process is LoginProcessEnterPassword)

        // mapToUiState formats the raw digits 79001234567 as +7 900 123-45-67 and passes the given
        // expireAt through as nextAvailableFrom; the typed "12" bears on neither.
        val ui = State.Content("12").mapToUiState(ResourceMapper(ApplicationProvider.getApplicationContext()), "79001234567", 6, resent.expireAt)
        assertEquals("+7 900 123-45-67", ui.phone)
        assertEquals(resent.expireAt, ui.nextAvailableFrom)
    }

    @Test
    fun `a code that does not come by SMS is sent to the account's e-mail`() = runTest {
        resetBackend()
        val repository = InMemoryLoginRepository()
        repository.enterPhone(ProcessType.LOGIN, "p1", "79001234567")
        val module = AuthPhoneConfirmModule()
        val interactor = module.provideAuthPhoneConfirmInteractor(repository, InMemoryServerTimeRepository())
        val screen = FeatureHarness<State, Action, Effect>(module.provideAuthPhoneConfirmViewModelFactory(interactor, null), backgroundScope)
        // Forgot on p1 leads to an e-mail confirmation step whose value is the address the backend
        // keeps for that phone's account.
        screen.send(Action.Forgot(ProcessType.LOGIN, "p1"))
        assertEquals("ivan@example.ru", ((screen.effects.single() as Effect.ShowNextStep).process as LoginProcessConfirmEmail).value)
    }

    @Test
    fun `the screen resends once its time has passed and opens the help`() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            YooTheme {
                // A resend deadline one second in the past makes the retry action available at
                // once. Only the second and fourth lambdas record anything, so the list shows
                // which callbacks the two taps reached and in what order.
                PhoneConfirmScreen(
                    PhoneConfirmUiState.Content("", 6, "+7 900 123-45-67", OffsetDateTime.now().minusSeconds(1)), emptyFlow(),
                    ProcessType.LOGIN, Config.ProductType.DEFAULT, {}, { clicks += "resend" }, {}, { clicks += "help" }, {}
                )
            }
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.onNodeWithText(context.getString(R.string.auth_phone_confirm_retry_action_text)).performClick()
        // The help button is found by this tag string, which has to match the one the screen sets.
        compose.onNodeWithTag("HelpItemTestTags.helpButton").performClick()
        assertEquals(listOf("resend", "help"), clicks)
    }

    @Test
    fun `the resend countdown shows the time left in a half-hour time zone`() {
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is offset from UTC by a half hour, so a countdown built from local
        // wall-clock fields rather than the instant difference would be off by minutes; the
        // finally block restores the JVM-wide default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            compose.setContent {
                YooTheme {
                    PhoneConfirmScreen(
                        PhoneConfirmUiState.Content("", 6, "+7 900 123-45-67", OffsetDateTime.now().plusSeconds(50)), emptyFlow(),
                        ProcessType.LOGIN, Config.ProductType.DEFAULT, {}, {}, {}, {}, {}
                    )
                }
            }
            // Fifty seconds were set and some time passes while composing, so the text reads
            // 00:4x; matching a substring tolerates the exact second.
            compose.onNodeWithText("через 00:4", substring = true).assertExists()
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
