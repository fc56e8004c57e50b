package ru.evtatia.sdk.example

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueActivity
import ru.evtatia.sdk.auth.backend.SignInBackend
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

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun <A : Activity> ActivityScenario<A>.handBack(intent: Intent) =
        shadowOf(launcher).receiveResult(intent, result.resultCode, result.resultData)

    private fun qrRequest(intent: Intent) = SignInBackend.instance.qrRequests.getValue(intent.getStringExtra(QrAuthActivity.EXTRA_PROCESS_ID)!!)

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
