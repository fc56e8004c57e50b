/*
 * Opens the example launcher's Account entry into AccountEntryActivity and walks the profile flows
 * under Robolectric: renaming, changing the phone and e-mail by code, changing the password, and
 * binding Gosuslugi. Tests read the signed-in user and sent codes straight from SignInBackendLogin
 * and hand the activity's result back to the launcher, whose lastResult then reads "Профиль:
 * изменён". Every test but the rename starts with openByHand, which turns automatic frames off;
 * show and finished then poll by stepping the clock, and tapRow turns frames on only while
 * scrolling. closeAndForgetLauncherResult closes the scenario, destroys the launcher and clears
 * lastResult, so no result leaks between tests.
 */
package ru.evtatia.sdk.example

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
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
import org.junit.Assert.assertNotEquals
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onLast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.AccountEntryActivity
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.backend.SignInBackendSocial
import ru.evtatia.sdk.auth.oauthProvider.OauthProviderActivity
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity

/** The launcher's "Account" entry, through the account graph: the profile's changes and social accounts. */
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
        // lastResult sits on LauncherActivity itself rather than an instance, so it would
        // otherwise carry into the next test's assertion.
        LauncherActivity.lastResult = null
    }

    /**
     * Polls with automatic frames for up to five seconds; only the rename test uses it, since it
     * leaves auto-advance on.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The signed-in user as the sign-in service's stand-in keeps them. */
    private val user get() = SignInBackendLogin.tokens.getValue(SignInEntries.accessToken!!)

    /** Frames go by hand from here: a spinner's endless animation would never let Compose idle. */
    private fun openByHand(): Pair<Intent, ActivityScenario<AccountEntryActivity>> {
        compose.mainClock.autoAdvance = false
        val launcher = launcherController.get()
        LauncherActivity.entries.single { it.title == "Account" }.open(launcher)
        // The launcher started the account activity for a result; its intent is launched here
        // through a scenario so the result can be read, and returned so it can be handed back
        // later.
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        return intent to ActivityScenario.launchActivityForResult<AccountEntryActivity>(intent).also { scenario = it }
    }

    private fun show(text: String, substring: Boolean = false) {
        // Up to 200 frames of 50 ms, ten seconds of frame time, before failing with the text that
        // never appeared.
        repeat(200) {
            // Once shown, the screen's slide-in is let finish, so the last one has left.
            if (compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()) return compose.mainClock.advanceTimeBy(400)
            compose.mainClock.advanceTimeBy(50)
        }
        throw AssertionError("\"$text\" is not shown")
    }

    private fun host(): AccountEntryActivity {
        lateinit var activity: AccountEntryActivity
        // onActivity runs the block before returning, so the lateinit is set by the time it is
        // read.
        scenario!!.onActivity { activity = it }
        return activity
    }

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /** A row of the profile is scrolled into view first, with frames running by themselves while it scrolls. */
    private fun tapRow(text: String) {
        compose.mainClock.autoAdvance = true
        compose.onNodeWithText(text).performScrollTo()
        compose.mainClock.autoAdvance = false
        tap(text)
    }

    /**
     * Only nodes inside a dialog match, so a node with the same text outside the dialog cannot be
     * tapped by mistake.
     */
    private fun tapInDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog())).performClick()

    /**
     * The last process in the map's iteration order whose phone or e-mail equals the contact and
     * which has a code; last() throws if there is none.
     */
    private fun codeSentTo(contact: String) =
        SignInBackendLogin.processes.values.last { (it.phone == contact || it.email == contact) && it.code != null }.code!!

    private fun leaveWithResult(intent: Intent, scenario: ActivityScenario<AccountEntryActivity>) {
        // Leaving through the top bar's navigation must finish the activity with RESULT_OK, and
        // that result is then delivered to the launcher as its activity result.
        compose.onAllNodesWithTag("TopBar.navigation").onFirst().performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        shadowOf(launcherController.get()).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Профиль: изменён", LauncherActivity.lastResult)
    }

    @Test
    fun `account, the user renames themselves on the profile`() {
        val launcher = launcherController.get()
        LauncherActivity.entries.single { it.title == "Account" }.open(launcher)
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        val scenario = ActivityScenario.launchActivityForResult<AccountEntryActivity>(intent).also { scenario = it }
        // The name is read from the backend for the current token, so the test does not depend on
        // which account is signed in.
        val name = SignInBackend.instance.accountByToken(SignInEntries.accessToken)!!.displayName!!
        waitFor(name)
        compose.onNodeWithText(name).performClick()
        waitFor("Новое имя")
        // The nickname screen's only text field is replaced, not appended to.
        compose.onNode(hasSetTextAction()).performTextReplacement("Алиса")
        compose.onNodeWithTag("NicknameScreenTestTags.submitButton").performClick()
        // Back on the profile, loaded again from the service.
        waitFor("ЛИЧНЫЕ ДАННЫЕ")
        waitFor("Алиса")
        waitFor("Имя изменено")
        // Beyond the screen text, the backend itself now holds the new name.
        assertEquals("Алиса", SignInBackend.instance.accountByToken(SignInEntries.accessToken)!!.displayName)
        compose.onAllNodesWithTag("TopBar.navigation").onFirst().performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        shadowOf(launcher).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Профиль: изменён", LauncherActivity.lastResult)
    }

    /** Taps the profile's [current] phone or e-mail, agrees to change it and types [typed], which is sent a code. */
    private fun askCodeFor(current: String, question: String, screen: String, typed: String, codeScreen: String) {
        show(current)
        // tapRow scrolls the row into view first, since it may lie below the visible part of the
        // profile.
        tapRow(current)
        show(question)
        tapInDialog("Сменить")
        show(screen)
        // The new-contact screen has one text field, which hasSetTextAction finds.
        compose.onNode(hasSetTextAction()).performTextInput(typed)
        tap("Получить код")
        show(codeScreen)
    }

    @Test
    fun `account, the phone is changed by the code sent to the new number`() {
        val (intent, scenario) = openByHand()
        // The typed national digits 9161234567 are stored with the leading 7 as 79161234567, and
        // that is the contact the sent code is looked up by.
        askCodeFor(user.phone!!, "Сменить телефон?", "Новый номер телефона", "9161234567", "Введите код из СМС")
        // For the phone, typing the full code is enough, whereas the e-mail flow also needs a tap
        // on Подтвердить.
        compose.onNode(hasSetTextAction()).performTextInput(codeSentTo("79161234567"))
        show("Телефон изменён на 79161234567")
        assertEquals("79161234567", user.phone)
        tap("Хорошо")
        leaveWithResult(intent, scenario)
    }

    @Test
    fun `account, the e-mail is changed by the code sent to the new address`() {
        val (intent, scenario) = openByHand()
        askCodeFor(user.email!!, "Сменить почту?", "Электронная почта", "alice@example.org", "Введите код из письма")
        compose.onNode(hasSetTextAction()).performTextInput(codeSentTo("alice@example.org"))
        tap("Подтвердить")
        show("Почта изменена на alice@example.org")
        assertEquals("alice@example.org", user.email)
        leaveWithResult(intent, scenario)
    }

    /** Asks to change the password, types each of [currents] in turn as the current one (all but the last refused), then [new] twice. */
    private fun changePassword(new: String, vararg currents: String) {
        show("Сменить пароль")
        tapRow("Сменить пароль")
        show("Сменить пароль?")
        tapInDialog("Сменить")
        show("Текущий пароль")
        // Values are compared to the last one, so each entry that differs from it must be refused
        // with the invalid-password message before the next is typed; the last leads on to the new
        // password.
        for (current in currents) {
            compose.onNode(hasSetTextAction()).performTextReplacement(current)
            tap("Войти")
            if (current != currents.last()) show("Неверный пароль", substring = true)
        }
        show("Новый пароль")
        // Field 0 takes the new password and field 1 its repeat, in screen order.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(new)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(new)
        tap("Продолжить")
        show("Пароль изменён")
        // The password stored by the backend is checked directly.
        assertEquals(new, user.password)
    }

    /** The account's Activity has set its result and finished. */
    private fun finished(scenario: ActivityScenario<*>) {
        // Returns as soon as the activity is destroyed; if that never happens within 200 frames it
        // returns silently, and the caller's result assertions fail instead.
        repeat(200) {
            if (scenario.state == Lifecycle.State.DESTROYED) return
            compose.mainClock.advanceTimeBy(50)
        }
    }

    @Test
    fun `account, the password is changed once the current one is right, then the user signs in with it`() {
        val (intent, scenario) = openByHand()
        // Both are captured before the change: the phone for signing in again, the old token to
        // prove a new one is issued.
        val phone = user.phone!!
        val oldToken = SignInEntries.accessToken
        // "not-" prefixed to the real password gives a wrong current password, which is refused
        // before the real one is accepted.
        changePassword("Changed123", "not-${user.password}", user.password!!)
        // "Войти" signs in again, with the new password, in the sign-in SDK's Activity.
        tap("Войти")
        // Lets the navigation after the tap run before the started activity is read.
        compose.mainClock.advanceTimeBy(400)
        // The account activity starts AuthEntryActivity for a result; the test checks the intent's
        // class and launches it itself.
        val signIn = shadowOf(host()).nextStartedActivityForResult.intent
        assertEquals(AuthEntryActivity::class.java.name, signIn.component!!.className)
        val login = ActivityScenario.launchActivityForResult<AuthEntryActivity>(signIn)
        show("Получить код")
        // drop(1) removes the leading country digit, since the phone field takes national digits
        // only.
        compose.onNode(hasSetTextAction()).performTextInput(phone.drop(1))
        tap("Получить код")
        show("Введите код из СМС")
        compose.onNode(hasSetTextAction()).performTextInput(codeSentTo(phone))
        show("Не помню пароль")
        compose.onNode(hasSetTextAction()).performTextInput("Changed123")
        // Several nodes carry the text Войти, and onLast picks the last of them.
        compose.onAllNodesWithText("Войти").onLast().performClick()
        finished(login)
        assertEquals(Activity.RESULT_OK, login.result.resultCode)
        val token = login.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN)
        // The sign-in result goes to the account activity as its activity result, after which that
        // activity finishes by itself.
        shadowOf(host()).receiveResult(signIn, login.result.resultCode, login.result.resultData)
        login.close()
        finished(scenario)
        // The account activity ends with result code 100 here rather than RESULT_OK, and the
        // launcher still reports the profile as changed.
        assertEquals(100, scenario.result.resultCode)
        shadowOf(launcherController.get()).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Профиль: изменён", LauncherActivity.lastResult)
        // The launcher's later entries act with the new sign-in's token.
        assertNotEquals(oldToken, token)
        // The launcher's stored token is now the one from the new sign-in.
        assertEquals(token, SignInEntries.accessToken)
        assertEquals(phone, user.phone)
    }

    @Test
    fun `account, closing the password's finish screen ends the profile as changed`() {
        val (intent, scenario) = openByHand()
        val oldToken = SignInEntries.accessToken
        // Closing the finish screen instead of signing in again gives the same code 100 and leaves
        // the old token in place.
        changePassword("Closed123", user.password!!)
        compose.onAllNodesWithTag("TopBar.navigation").onFirst().performClick()
        finished(scenario)
        assertEquals(100, scenario.result.resultCode)
        shadowOf(launcherController.get()).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Профиль: изменён", LauncherActivity.lastResult)
        assertEquals(oldToken, SignInEntries.accessToken)
    }

    @Test
    fun `account, Gosuslugi is bound through the provider's page, then unbound`() {
        val app = RuntimeEnvironment.getApplication()
        openByHand()
        show("Госуслуги")
        tapRow("Госуслуги")
        show("Привязать Госуслуги к аккаунту?")
        tapInDialog("Привязать")
        // Gives the dialog's dismissal time to lead to the provider's activity being started.
        compose.mainClock.advanceTimeBy(400)
        // The provider's Activity opens its page, which redirects back with a code.
        val account = host()
        // The account activity starts EsiaActivity for a result; the test builds it from that
        // intent and does the page round trip by hand, in the same steps as answerProvider in
        // SocialSignInActivitiesTest.
        val provider = shadowOf(account).nextStartedActivityForResult.intent
        val esia = Robolectric.buildActivity(EsiaActivity::class.java, provider).setup()
        ShadowLooper.idleMainLooper()
        Robolectric.buildActivity(OauthProviderActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        esia.newIntent(shadowOf(app).nextStartedActivity)
        ShadowLooper.idleMainLooper()
        // EsiaActivity's result and intent are delivered to the account activity, which then binds
        // the provider on the backend.
        shadowOf(account).receiveResult(provider, shadowOf(esia.get()).resultCode, shadowOf(esia.get()).resultIntent)
        esia.destroy()
        show("Госуслуги привязан к аккаунту")
        // bound maps a user's uid to the set of providers linked to it.
        assertEquals(setOf(OauthServiceProvider.ESIA), SignInBackendSocial.bound[user.uid])
        tap("Хорошо")
        // The sheet slides away.
        compose.mainClock.advanceTimeBy(1_000)
        // The same row now leads to unbinding, since the provider is bound.
        tapRow("Госуслуги")
        show("Отвязать Госуслуги?")
        tapInDialog("Отвязать")
        compose.mainClock.advanceTimeBy(400)
        // After unbinding, the user's entry is an empty set rather than absent.
        assertEquals(emptySet<OauthServiceProvider>(), SignInBackendSocial.bound[user.uid])
    }
}
