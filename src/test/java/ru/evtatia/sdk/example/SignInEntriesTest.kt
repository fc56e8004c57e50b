package ru.evtatia.sdk.example

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueActivity
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.qrAuth.QrAuthActivity

/** The launcher's sign-in entries, each through the SDK's own Activity and graph to the result it shows. */
@RunWith(RobolectricTestRunner::class)
class SignInEntriesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    // Made inside the test, under the rule's recomposer, so that no composition outlives it.
    private val launcherController by lazy { Robolectric.buildActivity(LauncherActivity::class.java).setup() }
    private val launcher by lazy { launcherController.get() }
    private var scenario: ActivityScenario<*>? = null

    /** Activities left open would keep their collectors running and Compose busy for the next test. */
    @After
    fun closeAndForgetLauncherResult() {
        scenario?.close()
        launcherController.destroy()
        LauncherActivity.lastResult = null
    }

    private inline fun <reified A : Activity> start(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launchActivityForResult<A>(intent).also { scenario = it }

    private fun open(title: String): Intent {
        LauncherActivity.entries.single { it.title == title }.open(launcher)
        return shadowOf(launcher).nextStartedActivityForResult.intent
    }

    private fun waitFor(text: String) {
        repeat(200) {
            // Once shown, the screen's slide-in (250 ms) is let finish, so the last one has left.
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return compose.mainClock.advanceTimeBy(400)
            compose.mainClock.advanceTimeBy(50)
        }
        throw AssertionError("\"$text\" is not shown")
    }

    private fun finished(scenario: ActivityScenario<*>) {
        repeat(200) {
            if (scenario.state == Lifecycle.State.DESTROYED) return
            compose.mainClock.advanceTimeBy(50)
            compose.waitForIdle()
        }
    }

    private fun <A : Activity> ActivityScenario<A>.handBack(intent: Intent) =
        shadowOf(launcher).receiveResult(intent, result.resultCode, result.resultData)

    private fun qrRequest(intent: Intent) = SignInBackend.instance.qrRequests.getValue(intent.getStringExtra(QrAuthActivity.EXTRA_PROCESS_ID)!!)

    private fun codeSentTo(phone: String) =
        SignInBackendLogin.processes.values.last { it.phone == phone && it.code != null }.code!!

    /**
     * Types the number on the phone entry screen and asks for the code. From here frames are
     * advanced by hand: the endless animation of a spinner (loading, checking a code) would
     * otherwise never let Compose become idle.
     */
    private fun enterPhone(digits: String) {
        compose.mainClock.autoAdvance = false
        waitFor("Получить код")
        compose.onNode(hasSetTextAction()).performTextInput(digits)
        compose.onNodeWithText("Получить код").performClick()
        waitFor("Введите код из СМС")
    }

    @Test
    fun `sign in by phone, the code sent to it and the password`() {
        val intent = open("Sign in")
        val scenario = start<AuthEntryActivity>(intent)
        enterPhone("9000000000")
        compose.onNode(hasSetTextAction()).performTextInput(codeSentTo("79000000000"))
        waitFor("Введите пароль")
        compose.onNode(hasSetTextAction()).performTextInput(SignInEntries.DEMO_PASSWORD)
        compose.onNodeWithText("Войти").performClick()
        finished(scenario)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        scenario.handBack(intent)
        assertEquals("Вход выполнен: 79000000000", LauncherActivity.lastResult)
        assertEquals("79000000000", SignInBackendLogin.tokens.getValue(SignInEntries.accessToken!!).phone)
    }

    @Test
    fun `a wrong code is refused and the user stays on the code screen`() {
        val scenario = start<AuthEntryActivity>(open("Sign in"))
        enterPhone("9000000000")
        val wrong = if (codeSentTo("79000000000") == "000000") "111111" else "000000"
        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        waitFor("Проверьте введённые данные")
        compose.onNodeWithText("Введите код из СМС").assertExists()
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
    }

    @Test
    fun `register a new account by phone, code and password`() {
        val intent = open("Register")
        val scenario = start<AuthEntryActivity>(intent)
        enterPhone("9111111111")
        compose.onNode(hasSetTextAction()).performTextInput(codeSentTo("79111111111"))
        waitFor("Придумайте пароль")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Secret123")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Secret123")
        compose.onNodeWithText("Продолжить").performClick()
        finished(scenario)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals("Secret123", SignInBackendLogin.accounts.single { it.phone == "79111111111" }.password)
        scenario.handBack(intent)
        assertEquals("Вход выполнен: 79111111111", LauncherActivity.lastResult)
    }

    @Test
    fun `QR approval, the user allows the other device's sign-in`() {
        val intent = open("QR approval")
        val scenario = start<QrAuthActivity>(intent)
        waitFor("Разрешить вход")
        compose.onNodeWithText("Разрешить вход").performClick()
        waitFor("Понятно")
        compose.onNodeWithText("Понятно").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(SignInBackend.QrStatus.ACCEPTED, qrRequest(intent).status)
        scenario.handBack(intent)
        assertEquals("Вход по QR-коду: разрешён", LauncherActivity.lastResult)
    }

    @Test
    fun `QR approval, the user denies, and the decline worker declines the request`() {
        val intent = open("QR approval")
        val scenario = start<QrAuthActivity>(intent)
        waitFor("Отклонить")
        compose.onNodeWithText("Отклонить").performClick()
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        // The worker runs on WorkManager's own threads, in real time.
        val request = qrRequest(intent)
        val deadline = System.currentTimeMillis() + 10_000
        while (request.status != SignInBackend.QrStatus.DECLINED && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(50)
        }
        assertEquals(SignInBackend.QrStatus.DECLINED, request.status)
        scenario.handBack(intent)
        assertEquals("Вход по QR-коду: отклонён", LauncherActivity.lastResult)
    }

    @Test
    fun `allow access, the user lets the shop see their orders`() {
        val intent = open("Allow access")
        val scenario = start<AuxTokenIssueActivity>(intent)
        waitFor("Разрешить")
        compose.onNodeWithText("Видеть ваши заказы", substring = true).assertExists()
        compose.onNodeWithText("Разрешить").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val token = SignInBackend.instance.auxTokens.single()
        assertEquals("shop" to listOf("orders"), token.clientId to token.scopes)
        scenario.handBack(intent)
        assertEquals("Доступ разрешён, токен: ${token.token}", LauncherActivity.lastResult)
    }
}
