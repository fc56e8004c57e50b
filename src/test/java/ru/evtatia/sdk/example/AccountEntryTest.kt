package ru.evtatia.sdk.example

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AccountEntryActivity
import ru.evtatia.sdk.auth.backend.SignInBackend

/** The launcher's "Account" entry, through the account graph: the profile's nickname change. */
@RunWith(RobolectricTestRunner::class)
class AccountEntryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val launcherController by lazy { Robolectric.buildActivity(LauncherActivity::class.java).setup() }
    private var scenario: ActivityScenario<AccountEntryActivity>? = null

    @After
    fun closeAndForgetLauncherResult() {
        scenario?.close()
        launcherController.destroy()
        LauncherActivity.lastResult = null
    }

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `account, the user renames themselves on the profile`() {
        val launcher = launcherController.get()
        LauncherActivity.entries.single { it.title == "Account" }.open(launcher)
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        val scenario = ActivityScenario.launchActivityForResult<AccountEntryActivity>(intent).also { scenario = it }
        val name = SignInBackend.instance.accountByToken(SignInEntries.accessToken)!!.displayName!!
        waitFor(name)
        compose.onNodeWithText(name).performClick()
        waitFor("Новое имя")
        compose.onNode(hasSetTextAction()).performTextReplacement("Алиса")
        compose.onNodeWithTag("NicknameScreenTestTags.submitButton").performClick()
        // Back on the profile, loaded again from the service.
        waitFor("ЛИЧНЫЕ ДАННЫЕ")
        waitFor("Алиса")
        assertEquals("Алиса", SignInBackend.instance.accountByToken(SignInEntries.accessToken)!!.displayName)
        compose.onAllNodesWithTag("TopBar.navigation").onFirst().performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        shadowOf(launcher).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Профиль: изменён", LauncherActivity.lastResult)
    }
}
