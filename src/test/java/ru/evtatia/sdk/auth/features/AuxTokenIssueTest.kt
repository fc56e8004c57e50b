/*
 * Drives the allow-access feature two ways against an in-memory sign-in service: through the
 * Compose screen under Robolectric, checking the result the activity finishes with, and straight
 * through the view model's actions, checking its states and effects. Both tests share one Service
 * per test instance. The account, its login token and a registered application with client id
 * "shop" are set up in field initializers and init, which run before each test. The second test
 * swaps Main for an unconfined test dispatcher and resets it in finally, so later tests get the
 * real Main back.
 */
package ru.evtatia.sdk.auth.features

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Action
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Effect
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.State
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueViewModelFactory
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueController
import ru.evtatia.sdk.auth.auxToken.presentation.EXTRA_AUX_TOKEN
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.march.RuntimeViewModel

/** Allow access: the consent, the token handed to the host app, refusal and failures. */
@RunWith(RobolectricTestRunner::class)
class AuxTokenIssueTest {

    /**
     * The rule launches a plain ComponentActivity, and the first test checks how that activity
     * finishes and what result it sets.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Field initializers run in declaration order, so the service exists before the account is
     * added to its backend and before a token is issued for that account.
     */
    private val service = Service()
    private val user = service.backend.addAccount("user@mail.example", displayName = "Анна")
    private val token = SignInBackendLogin.issueToken(user)

    init {
        // Registers the client id that both tests load and issue for, with one scope and the
        // description the screen is expected to show for it.
        service.backend.registerApplication("shop", "Магазин", mapOf("orders" to listOf("Видеть ваши заказы")))
    }

    @Test
    fun `allowing access finishes with a token issued for the app`() {
        // The factory is asked for the raw RuntimeViewModel class, so the result is cast to this
        // feature's state, action and effect types; the cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val model = AuxTokenIssueViewModelFactory(service.repository).create(RuntimeViewModel::class.java)
            as RuntimeViewModel<State, Action, Effect>
        val activity = compose.activity
        compose.setContent {
            YooTheme(darkTheme = false) {
                AuxTokenIssueController(model, "shop", listOf("orders"), token, ResourceMapper(activity))
            }
        }

        // The screen must show the account's display name and the scope description registered in
        // init; the description is matched as a substring, so it may sit inside longer text.
        compose.onNodeWithText("Анна").assertExists()
        compose.onNodeWithText("Видеть ваши заказы", substring = true).assertExists()
        compose.onNodeWithText("Разрешить").performClick()
        // The click issues the token asynchronously, so the asserts below read the result code and
        // intent only after the activity has started finishing.
        compose.waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // single() also fails unless exactly one aux token was issued by the click.
        val issued = service.backend.auxTokens.single()
        assertEquals(issued.token, shadowOf(activity).resultIntent.getStringExtra(EXTRA_AUX_TOKEN))
        // The issued token belongs to this account and to the client id the screen was opened
        // with.
        assertEquals(listOf(user.uid, "shop"), listOf(issued.uid, issued.clientId))
    }

    @Test
    fun `a failed load offers a retry, a failed issue keeps the consent, deny cancels`() = runTest {
        // The unconfined dispatcher shares the test's scheduler, so runCurrent below runs the view
        // model's coroutines launched on Main.
        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        try {
            val run = FeatureRun<State, Action, Effect>(AuxTokenIssueViewModelFactory(service.repository), backgroundScope)
            run.model.handleAction(Action.Load("unknown", listOf("orders"), token))
            runCurrent()
            // An unregistered client id makes loading fail, and the failure names the clientId
            // parameter.
            assertEquals(State.Error(IllegalParametersFailure(listOf("clientId"))), run.state())

            run.model.handleAction(Action.Load("shop", listOf("orders"), token))
            runCurrent()
            val content = run.state() as State.Content
            // Clearing the registered applications after the content has loaded makes the next
            // issue fail while the consent is still on screen.
            service.backend.applications.clear()
            run.model.handleAction(Action.Issue("shop", listOf("orders"), token))
            // Deny is sent before runCurrent, so both actions run together: the state must stay
            // the loaded content, and the issue failure shows as an effect followed by the cancel.
            run.model.handleAction(Action.Deny)
            runCurrent()
            assertEquals(content, run.state())
            assertEquals(listOf(Effect.ShowFailure(IllegalParametersFailure(listOf("clientId"))), Effect.Cancel), run.effects)
        } finally {
            Dispatchers.resetMain()
        }
    }
}
