/*
 * Runs whole confirmations as a caller would. Each test opens a process on TwoFaServer and builds
 * an Intent with EvtaTiaTwoFa.confirm. It launches TwoFaActivity for a result through
 * ActivityScenario, types codes into the field tagged FIELD, and waits for the Russian texts the
 * screens show. processId is shared state: launch, or the launcher test, must set it before the
 * code helpers read it. LauncherActivity.lastResult and SignInEntries.accessToken are static state
 * that the launcher test sets, so both are cleared after each test. A confirmation ends when the
 * activity has finished with RESULT_OK.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.backend.StubAccount
import ru.evtatia.sdk.example.LauncherActivity
import ru.evtatia.sdk.example.SignInEntries
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.server.TwoFaServer

/**
 * The confirmations as a caller runs them: EvtaTiaTwoFa.confirm's Intent started for a result,
 * the code the server sent typed into the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFaConfirmTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Used by enterSentCode and wrong to ask the server for the code it sent.
     */
    private lateinit var processId: String

    @After
    fun forgetLauncherResult() {
        LauncherActivity.lastResult = null
        SignInEntries.accessToken = null
    }

    private fun launch(vararg types: SessionType): ActivityScenario<TwoFaActivity> {
        // No attempt count is passed here, and the attempts test expects three tries.
        processId = TwoFaServer.openProcess(types.toList(), "+7 900 000-00-00", "user@example.com")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return ActivityScenario.launchActivityForResult(
            EvtaTiaTwoFa.confirm(context, Config(processId, TwoFaServer.url, null, true, null))
        )
    }

    /**
     * Polls for a node whose text is exactly this string, and fails after WAIT ms.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(WAIT) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun enter(code: String) {
        // The field may not be composed yet, so the helper waits for it first.
        compose.waitUntil(WAIT) { compose.onAllNodesWithTag(FIELD).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(FIELD).performTextReplacement(code)
        // Lets recomposition, and whatever the new text triggers, run before the next step.
        compose.waitForIdle()
    }

    private fun enterSentCode(type: SessionType) = enter(TwoFaServer.sentCode(processId, type)!!)

    /** The sent code with each digit moved on by [shift]: one the server refuses. */
    private fun wrong(type: SessionType, shift: Int = 1) =
        TwoFaServer.sentCode(processId, type)!!.map { '0' + (it - '0' + shift) % 10 }.joinToString("")

    /**
     * Once the server's verdict has come and the confirmation has ended. The verdict is handed to
     * the main looper, which Robolectric runs only when told: each look lets it run.
     */
    private fun ActivityScenario<TwoFaActivity>.assertConfirmed() {
        // The read of result is wrapped because it fails until the activity has finished. Each
        // poll first runs the main looper so the verdict can be handled.
        compose.waitUntil(WAIT) { shadowOf(Looper.getMainLooper()).idle(); runCatching { result }.isSuccess }
        assertEquals(Activity.RESULT_OK, result.resultCode)
    }

    @Test
    fun `confirms through the server from the launcher, which shows the result`() {
        // A stub token for an account with this phone lets the launcher's Confirm entry start a
        // process, and the SMS screen then names the phone.
        SignInEntries.accessToken = SignInBackendLogin.issueToken(StubAccount("registered", phone = "79265550101", email = "anna@example.ru"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        LauncherActivity.entries.single { it.title == "Confirm" }.open(launcher)
        // The launcher started the screen for a result. The Config in EXTRA_CONFIG carries the
        // process id used by the code helpers.
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        processId = IntentCompat.getSerializableExtra(intent, TwoFaActivity.EXTRA_CONFIG, Config::class.java)!!.processId
        val scenario = ActivityScenario.launchActivityForResult<TwoFaActivity>(intent)
        waitFor("Мы отправили код на 79265550101")
        enter(wrong(SessionType.SMS))
        // The first wrong code leaves two attempts.
        waitFor("Неверный код. Осталось попыток: 2")
        enterSentCode(SessionType.SMS)
        scenario.assertConfirmed()
        // Hands the screen's result back to the launcher as if it had returned, and the launcher
        // records it in lastResult.
        shadowOf(launcher).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Подтверждение: подтверждено", LauncherActivity.lastResult)
    }

    @Test
    fun `confirms by e-mail code`() {
        val scenario = launch(SessionType.EMAIL)
        waitFor("Введите код из письма")
        enterSentCode(SessionType.EMAIL)
        scenario.assertConfirmed()
    }

    @Test
    fun `confirms by the digits of a phone call, after a look at its help`() {
        val scenario = launch(SessionType.PHONE_CALL, SessionType.SMS)
        waitFor("Введите последние цифры номера")
        // The link may lie below the visible area, so it is scrolled to before the click. It opens
        // a help view that "Понятно" closes.
        compose.onNodeWithText("Не приходит код?").performScrollTo().assertIsDisplayed().performClick()
        waitFor("Понятно")
        compose.onNodeWithText("Понятно").performClick()
        waitFor("Введите последние цифры номера")
        enterSentCode(SessionType.PHONE_CALL)
        scenario.assertConfirmed()
    }

    @Test
    fun `a new code or call is offered only after the server's wait, with the time left shown`() {
        launch(SessionType.SMS, SessionType.PHONE_CALL)
        fun offeredAfterWait(again: String) {
            // The label with the time left replaces the plain button text while the wait runs, so
            // the exact-match lookup of the plain text finds nothing.
            waitFor("$again через 01:00")
            compose.onNodeWithText(again).assertDoesNotExist()
            // Advancing the main looper's clock by 60 s finishes the countdown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            compose.onNodeWithText(again).assertIsEnabled()
        }
        offeredAfterWait("Отправить код ещё раз")
        compose.onNodeWithText("Отправить код ещё раз").performClick()
        // Asking for a new code starts the wait again at one minute.
        waitFor("Отправить код ещё раз через 01:00")
        // Switching to the phone call brings its own wait and its own button text.
        compose.onNodeWithText("Получить код другим способом").performClick()
        offeredAfterWait("Позвонить ещё раз")
    }

    @Test
    fun `typing a code does not hold the countdown up`() {
        launch(SessionType.SMS)
        waitFor("Отправить код ещё раз через 01:00")
        for (digits in listOf("1", "12", "123")) {
            enter(digits)
            // Three rounds of 700 ms move the clock on by 2100 ms, and the label is expected to
            // read 00:58.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        }
        waitFor("Отправить код ещё раз через 00:58")
        // The remaining 57900 ms complete the minute, so the button must be enabled and the typing
        // must not have paused the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60_000 - 3 * 700))
        compose.onNodeWithText("Отправить код ещё раз").assertIsEnabled()
    }

    @Test
    fun `a wrong code counts the attempts down until they run out`() {
        launch(SessionType.SMS)
        waitFor("Введите код из SMS")
        enter(wrong(SessionType.SMS))
        waitFor("Неверный код. Осталось попыток: 2")
        // Shifts of 1, 2 and 3 give three different codes, each of which differs from the sent
        // code in every digit.
        enter(wrong(SessionType.SMS, 2))
        waitFor("Неверный код. Осталось попыток: 1")
        enter(wrong(SessionType.SMS, 3))
        // After the third wrong code the attempts are gone.
        waitFor("Попытки закончились. Запросите новый код")
    }

    @Test
    fun `a process the server does not know shows its error with a retry`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launchActivityForResult<TwoFaActivity>(
            EvtaTiaTwoFa.confirm(context, Config("an-unknown-process", TwoFaServer.url, null, true, null))
        )
        // The server's unknown-process error is shown with a retry button.
        waitFor("Подтверждение больше недоступно. Начните заново")
        compose.onNodeWithText("Повторить").assertIsDisplayed()
    }

    @Test
    fun `moves to the next available session and confirms there`() {
        val scenario = launch(SessionType.SMS, SessionType.EMAIL)
        waitFor("Получить код другим способом")
        // Moves from SMS to the next session in the process, which is EMAIL.
        compose.onNodeWithText("Получить код другим способом").performClick()
        waitFor("Введите код из письма")
        enterSentCode(SessionType.EMAIL)
        scenario.assertConfirmed()
    }

    private companion object {
        /**
         * Test tag of the code entry field.
         */
        const val FIELD = "ConfirmCodeInputView.field"

        /** A wait for a state, long enough for a busy machine. */
        const val WAIT = 30_000L
    }
}
