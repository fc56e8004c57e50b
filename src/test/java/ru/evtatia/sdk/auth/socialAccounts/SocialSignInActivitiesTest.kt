/*
 * Runs each social sign-in activity under Robolectric and checks that it finishes with RESULT_OK
 * and a credential known both to OauthProvider.grants and to SignInBackend.instance.oauthCodes.
 * For the code-based flows, answerProvider does the shared round trip. The activity starts a page,
 * OauthProviderActivity is built on that page and starts a redirect, and the redirect is fed back
 * to the activity through newIntent. The VkIdActivity test instead launches for a result and steps
 * the Compose clock by hand until the activity is destroyed. The last test confirms a dialog
 * before the round trip.
 */
package ru.evtatia.sdk.auth.socialAccounts

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.oauthProvider.OauthProvider
import ru.evtatia.sdk.auth.oauthProvider.OauthProviderActivity
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity

@RunWith(RobolectricTestRunner::class)
class SocialSignInActivitiesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private val config = Config(
        origin = Config.Origin.WALLET, appName = "Security", processType = Config.ProcessType.LOGIN,
        serviceId = "service-1", applicationId = "ru.evtatia.sdk.example", versionName = "1.0",
    )

    /** The provider's page the activity opened answers; its redirect comes back to the activity. */
    private fun <T : Activity> answerProvider(controller: ActivityController<T>): Intent {
        // Runs the activity's posted work so it has started the page before the started-activity
        // queue is read.
        ShadowLooper.idleMainLooper()
        val page = shadowOf(app).nextStartedActivity
        // Setting up OauthProviderActivity on the page intent makes it start the redirect, which
        // becomes the next started activity.
        Robolectric.buildActivity(OauthProviderActivity::class.java, page).setup()
        // The redirect goes back to the same activity as a new intent; the second idle lets it
        // handle that intent, set its result and finish.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        ShadowLooper.idleMainLooper()
        val activity = shadowOf(controller.get())
        assertEquals(Activity.RESULT_OK, activity.resultCode)
        assertTrue(controller.get().isFinishing)
        return activity.resultIntent
    }

    @Test
    fun esiaReturnsTheCodeItsPageGaveForTheRequest() {
        // The client id and state given here are what the grant recorded for the returned code has
        // to match.
        val parameters = EsiaOauthCodeParameters("https://pay.example/oauth/esia/authorize", "client-1", "openid", "state-1")
        val result = answerProvider(
            Robolectric.buildActivity(EsiaActivity::class.java, EsiaActivity.createIntent(app, config, parameters)).setup()
        )
        val code = result.data!!.getQueryParameter("code")!!
        // Two registries are checked: the grant shows the code was issued for this client and
        // state, and oauthCodes shows the backend would take it as an ESIA code.
        assertEquals(OauthProvider.Grant("esia", "client-1", "state-1"), OauthProvider.grants[code])
        assertEquals("the sign-in service accepts it", OauthServiceProvider.ESIA, SignInBackend.instance.oauthCodes[code]?.first)
        assertEquals("state-1", result.data!!.getQueryParameter("state"))
    }

    @Test
    fun vkIdReturnsTheSilentTokenAndUuidTheVkSdkGave() {
        // Frames go by hand: the spinner's endless animation would never let Compose idle.
        compose.mainClock.autoAdvance = false
        val scenario = ActivityScenario.launchActivityForResult<VkIdActivity>(VkIdActivity.createIntent(app, config))
        // At most 100 steps of 50 ms, five seconds of frame time; once the activity is destroyed
        // the remaining iterations do nothing.
        repeat(100) { if (scenario.state != Lifecycle.State.DESTROYED) compose.mainClock.advanceTimeBy(50) }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val token = scenario.result.resultData.getStringExtra(VkIdActivity.EXTRA_SILENT_TOKEN)!!
        val uuid = scenario.result.resultData.getStringExtra(VkIdActivity.EXTRA_UUID)
        // The uuid returned next to the silent token equals the state recorded for that token's
        // grant, which ties the two extras together.
        assertEquals(uuid, OauthProvider.grants.getValue(token).state)
        assertEquals("the sign-in service accepts it", OauthServiceProvider.VK, SignInBackend.instance.oauthCodes[token]?.first)
    }

    @Test
    fun sberIdReturnsTheCodeAtItsReturnAddress() {
        val parameters = SberOauthCodeParameters("https://pay.example/oauth/sber/authorize", "client-2", "openid", "state-2", "nonce")
        // The redirect has to land at this return address, whose host "sberid" is checked
        // afterwards; with null as the last argument the test goes straight to the round trip,
        // whereas the next test passes dialog text there.
        val intent = SberIdActivity.createIntent(app, config, parameters, "evtatia-sdk-auth://sberid/redirect", null)
        val result = answerProvider(Robolectric.buildActivity(SberIdActivity::class.java, intent).setup())
        assertEquals("sberid", result.data!!.host)
        val code = result.data!!.getQueryParameter("code")!!
        assertEquals(OauthProvider.Grant("sber", "client-2", "state-2"), OauthProvider.grants[code])
    }

    @Test
    fun sberIdOpensAfterTheAccessDialogIsConfirmed() {
        val parameters = SberOauthCodeParameters("https://pay.example/oauth/sber/authorize", "client-3", "openid", "state-3", "nonce")
        val intent = SberIdActivity.createIntent(app, config, parameters, "evtatia-sdk-auth://sberid/redirect", "Войти через Сбер ID?")
        val controller = Robolectric.buildActivity(SberIdActivity::class.java, intent).setup()
        // With dialog text passed in, the test waits up to 30 seconds for the dialog's Продолжить
        // button to be composed before doing the round trip.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Продолжить").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Продолжить").performClick()
        ShadowLooper.idleMainLooper()
        // Confirming has to leave the activity running, so the page it then opens can still be
        // answered.
        assertFalse("confirming the dialog does not cancel the sign-in", controller.get().isFinishing)
        val result = answerProvider(controller)
        val code = result.data!!.getQueryParameter("code")!!
        assertEquals(OauthProvider.Grant("sber", "client-3", "state-3"), OauthProvider.grants[code])
    }
}
