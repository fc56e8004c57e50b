/*
 * Tests the e-mail code confirmation step twice over: its view model driven through FeatureHarness
 * against the in-memory login backend, and its Compose screen rendered under Robolectric.
 * emailSent resets the backend, starts login process p1 with an e-mail identifier and returns the
 * harness with the code the backend recorded, so each view-model test calls it first. Time is
 * moved by swapping SignInBackendLogin.clock, which tearDown restores along with the Main
 * dispatcher. The UI tests feed a fixed Content state and check the callbacks and that the offers
 * switch survives state restoration.
 */
package ru.evtatia.sdk.auth.signin

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Action
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Effect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.State
import ru.evtatia.sdk.auth.email.confirm.di.AuthEmailConfirmModule
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreen
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmUiState
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@RunWith(RobolectricTestRunner::class)
class EmailConfirmTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * An expiry five minutes ahead, passed to CheckExpiration so the process counts as still live.
     */
    private val later = OffsetDateTime.now().plusMinutes(5)

    /**
     * With an unconfined Main, the harness's collectors take each emission at once, so state and
     * effects can be asserted right after send returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        // Puts the real clock back, since the first test moves it past the resend wait and the
        // clock is shared across tests.
        SignInBackendLogin.clock = { OffsetDateTime.now() }
        Dispatchers.resetMain()
    }

    /** A login by e-mail: the code went to the account's e-mail. */
    private suspend fun TestScope.emailSent(): Pair<FeatureHarness<State, Action, Effect>, String> {
        // resetBackend clears every process, so p1 below is new in each test.
        resetBackend()
        val repository = InMemoryLoginRepository()
        repository.enterIdentifier("p1", LoginEnterIdentifierRequest("ivan@example.ru"))
        val module = AuthEmailConfirmModule()
        val interactor = module.provideAuthEmailConfirmInteractor(repository, InMemoryServerTimeRepository())
        val screen = FeatureHarness<State, Action, Effect>(module.provideAuthEmailConfirmViewModelFactory(interactor, null), backgroundScope)
        // Sent before any code is typed; the first test still sees State.Invalid afterwards, so
        // this action alone does not leave the initial state.
        screen.send(Action.SendAnalyticsForScreen(ProcessType.LOGIN))
        // getValue throws if enterIdentifier recorded no p1 and code!! throws if no code was
        // stored, so a missing send fails here rather than in a later assertion.
        return screen to SignInBackendLogin.processes.getValue("p1").code!!
    }

    @Test
    fun `a full code is confirmed with the offers choice, a short one is not, a wrong one is shown under the field`() = runTest {
        val (screen, sent) = emailSent()
        // A six-digit code sure to differ from the sent one: if the backend happened to send
        // 000000, 111111 is used instead.
        val wrong = if (sent == "000000") "111111" else "000000"
        assertEquals(State.Invalid(), screen.state)

        // Five of the six digits: the state stays Invalid and no effect is emitted, even though
        // CheckExpiration follows.
        screen.send(Action.CodeChanged(sent.take(5), 6), Action.CheckExpiration(ProcessType.LOGIN, "p1", later))
        assertTrue(screen.state is State.Invalid && screen.effects.isEmpty())

        // A full but wrong code makes the state Valid with an IllegalParametersFailure on the
        // form, which is what the screen shows under the field.
        screen.send(Action.CodeChanged(wrong, 6), Action.CheckExpiration(ProcessType.LOGIN, "p1", later))
        assertTrue((screen.state as State.Valid).form.failure is IllegalParametersFailure)

        // Moves the backend clock one second past the resend wait so Retry is accepted.
        SignInBackendLogin.clock = { OffsetDateTime.now().plusSeconds(SignInBackendLogin.RESEND_SECONDS + 1) }
        screen.send(Action.Retry(ProcessType.LOGIN, "p1"))
        // Retry gives the process a new code, so the resent code, not the first one, must be typed
        // next; its nextResendFrom must reach the form.
        val resent = SignInBackendLogin.processes.getValue("p1")
        assertEquals(resent.nextResendFrom, screen.state!!.form.nextResendFrom)

        // OffersChecked(false) goes before the code so the ShowNextStep effect carries it;
        // single() also proves no earlier action emitted an effect, and the next step after the
        // code is password entry.
        screen.send(Action.OffersChecked(false), Action.CodeChanged(resent.code!!, 6), Action.CheckExpiration(ProcessType.LOGIN, "p1", later))
        val next = screen.effects.single() as Effect.ShowNextStep
        assertTrue(next.process is LoginProcessEnterPassword && !next.offersIsChecked)
    }

    @Test
    fun `an expired process asks to restart, no access to the e-mail moves the code to the phone`() = runTest {
        val (screen, _) = emailSent()
        // An expireAt a second in the past: CheckExpiration emits only ShowExpireDialog and leaves
        // isLoading false.
        screen.send(Action.CodeChanged("123456", 6), Action.CheckExpiration(ProcessType.LOGIN, "p1", OffsetDateTime.now().minusSeconds(1)))
        assertEquals(Effect.ShowExpireDialog, screen.effects.single())
        assertEquals(false, screen.state!!.isLoading)

        // Forgot leads to phone confirmation for the account's phone number, which resetBackend
        // stores without a plus sign.
        screen.send(Action.Forgot(ProcessType.LOGIN, "p1"))
        val next = screen.effects.last() as Effect.ShowNextStep
        assertEquals("79001234567", (next.process as LoginProcessConfirmPhone).phone)
    }

    /** The registration's code screen with the offers switch shown. */
    @Composable
    private fun OffersScreen(onOffersChecked: (Boolean) -> Unit = {}, onConfirm: () -> Unit = {}) {
        YooTheme {
            // Only the offers and confirm callbacks are parameters; the rest are empty lambdas in
            // positional order, so a change to EmailConfirmScreen's parameter order silently
            // rewires them.
            EmailConfirmScreen(
                EmailConfirmUiState.Content("ivan@example.ru", "123456", later, isConfirmEnabled = true), emptyFlow(), false,
                RemoteConfig(emailConfirmOffersTitle = "Согласен на рассылку"), ProcessType.REGISTRATION, Config.ProductType.WEBBANKIR,
                {}, {}, onOffersChecked, {}, onConfirm, {}, {}, {}
            )
        }
    }

    @Test
    fun `the screen reports the offers switch and the confirmation`() {
        // Records each value the switch reports; one click must yield exactly false, so the switch
        // starts on.
        val toggles = mutableListOf<Boolean>()
        var confirmed = false
        compose.setContent { OffersScreen(onOffersChecked = { toggles += it }, onConfirm = { confirmed = true }) }
        compose.onNode(isToggleable()).performClick()
        // Scrolled to first, since the button can lie below the visible area of the test window.
        compose.onNodeWithText("Подтвердить").performScrollTo().performClick()
        assertEquals(listOf(false), toggles)
        assertTrue(confirmed)
    }

    @Test
    fun `the offers switch keeps its choice when the screen is recreated`() {
        // StateRestorationTester saves and restores the composition's saveable state, as
        // recreating the activity would.
        val restoration = StateRestorationTester(compose)
        restoration.setContent { OffersScreen() }
        // One click turns the switch off; assertIsOff after the restore shows the choice was kept
        // rather than reset to on.
        compose.onNode(isToggleable()).performClick()
        restoration.emulateSavedInstanceStateRestore()
        compose.onNode(isToggleable()).assertIsOff()
    }
}
