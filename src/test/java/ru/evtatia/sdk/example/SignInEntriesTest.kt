/*
 * Drives the launcher's sign-in, registration, QR, access, account and Sber ID flows end to end
 * under Robolectric and Compose's test rule. Each test opens an entry, or builds the SDK's intent
 * through auth, launches that Activity in an ActivityScenario and steers its screens by their
 * visible text, mostly with the Compose clock advanced by hand. It then checks the Activity's
 * result, the stub backend's state and, after handBack, the launcher's lastResult. Nested
 * Activities (Sber ID, the two-factor SDK, a fresh sign-in) are built from the intents their host
 * recorded, and their results are fed back with receiveResult.
 */
package ru.evtatia.sdk.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithTag
import androidx.core.content.IntentCompat
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.backend.SignInBackendSocial
import ru.evtatia.sdk.auth.backend.StubAccount
import ru.evtatia.sdk.auth.backend.toUserAccount
import ru.evtatia.sdk.auth.oauthProvider.OauthProviderActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.two_fa.TwoFaActivity
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.server.TwoFaServer
import ru.evtatia.sdk.two_fa.Config as TwoFaConfig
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
import ru.evtatia.sdk.auth.AccountEntryActivity
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueActivity
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.qrAuth.QrAuthActivity

/** The launcher's sign-in entries, each through the SDK's own Activity and graph to the result it shows. */
@RunWith(RobolectricTestRunner::class)
class SignInEntriesTest {

    /**
     * The rule launches no Activity of its own; it only finds the Compose hierarchies of the
     * Activities the scenarios start, and its mainClock is the one every helper advances. The
     * annotation goes on the getter because JUnit looks the rule up through it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // Made inside the test, under the rule's recomposer, so that no composition outlives it.
    private val launcherController by lazy { Robolectric.buildActivity(LauncherActivity::class.java).setup() }
    /**
     * Both lazies resolve on first use, so the launcher exists only once a test opens an entry or
     * calls auth.
     */
    private val launcher by lazy { launcherController.get() }
    /**
     * Holds only the latest scenario made by start, for the After method to close; tests that
     * launch several close the earlier ones themselves.
     */
    private var scenario: ActivityScenario<*>? = null

    /** Activities left open would keep their collectors running and Compose busy for the next test. */
    @After
    fun closeAndForgetLauncherResult() {
        // Closing the scenario before destroying the launcher ends the SDK's Activity while its
        // caller still exists.
        scenario?.close()
        launcherController.destroy()
        // lastResult lives in LauncherActivity's companion, so it outlasts the test and would
        // otherwise leak into the next one's assertions.
        LauncherActivity.lastResult = null
    }

    /**
     * Reified so the scenario's type follows the call site; launching for result lets
     * scenario.result be read once the Activity finishes.
     */
    private inline fun <reified A : Activity> start(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launchActivityForResult<A>(intent).also { scenario = it }

    /**
     * The entry starts its Activity for result from the launcher; under Robolectric nothing is
     * actually started, so the recorded intent is taken from the shadow and launched by a scenario
     * instead.
     */
    private fun open(title: String): Intent {
        LauncherActivity.entries.single { it.title == title }.open(launcher)
        return shadowOf(launcher).nextStartedActivityForResult.intent
    }

    /**
     * Polls up to 200 times, 50 ms of virtual clock each, so a text has 10 s of frames to appear
     * before the AssertionError.
     */
    private fun waitFor(text: String) {
        repeat(200) {
            // Once shown, the screen's slide-in (250 ms) is let finish, so the last one has left.
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return compose.mainClock.advanceTimeBy(400)
            compose.mainClock.advanceTimeBy(50)
        }
        throw AssertionError("\"$text\" is not shown")
    }

    /**
     * Up to 200 rounds of 50 ms frames, each followed by waitForIdle; it returns either way, and
     * the caller's check of scenario.result is what reports an Activity that never finished.
     */
    private fun finished(scenario: ActivityScenario<*>) {
        repeat(200) {
            if (scenario.state == Lifecycle.State.DESTROYED) return
            compose.mainClock.advanceTimeBy(50)
            compose.waitForIdle()
        }
    }

    /**
     * Delivers the finished scenario's code and data to the launcher as the answer to that intent;
     * the launcher's handler is what sets lastResult.
     */
    private fun <A : Activity> ActivityScenario<A>.handBack(intent: Intent) =
        shadowOf(launcher).receiveResult(intent, result.resultCode, result.resultData)

    /**
     * The QR Activity's intent carries the process id; getValue throws if the backend holds no
     * request for it.
     */
    private fun qrRequest(intent: Intent) = SignInBackend.instance.qrRequests.getValue(intent.getStringExtra(QrAuthActivity.EXTRA_PROCESS_ID)!!)

    /**
     * Phones are looked up with a 7 before the ten typed digits. Where one phone got a code twice
     * (a sign-in, then a recovery), the last matching process in the map's iteration order is
     * taken.
     */
    private fun codeSentTo(phone: String) =
        SignInBackendLogin.processes.values.last { it.phone == phone && it.code != null }.code!!

    /**
     * Types the number on the phone entry screen and asks for the code. From here frames are
     * advanced by hand: the endless animation of a spinner (loading, checking a code) would
     * otherwise never let Compose become idle.
     */
    private fun enterPhone(digits: String) {
        // With the clock no longer advancing by itself, every later wait in the test has to move
        // it through waitFor, finished or advanceTimeBy.
        compose.mainClock.autoAdvance = false
        waitFor("Получить код")
        // onNode fails if more than one node has a text action, so this relies on the phone screen
        // having a single field.
        compose.onNode(hasSetTextAction()).performTextInput(digits)
        compose.onNodeWithText("Получить код").performClick()
        waitFor("Введите код из СМС")
    }

    /**
     * onActivity runs its block on the main thread before returning, so the lateinit is set by the
     * time it is read.
     */
    private fun <A : Activity> host(scenario: ActivityScenario<A>): A {
        lateinit var activity: A
        scenario.onActivity { activity = it }
        return activity
    }

    /** The SDK started as a host app with [config] would; frames go by hand from here. */
    private fun auth(config: Config): ActivityScenario<AuthEntryActivity> {
        // Reading the property initializes the SignInEntries object before the SDK's Activity is
        // built.
        SignInEntries.accessToken
        compose.mainClock.autoAdvance = false
        // EvtaTiaAuth.auth builds the intent from the launcher and config; it is launched like an
        // entry's, so the After method closes it.
        return start(EvtaTiaAuth.auth(launcher, config))
    }

    /**
     * Replacement rather than input, so a field the SDK filled in beforehand, such as the
     * recovery's phone, ends up holding exactly text.
     */
    private fun type(text: String) = compose.onNode(hasSetTextAction()).performTextReplacement(text)

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /** Sber ID's Activity opens the provider's page, which redirects back; its answer goes to the sign-in. */
    private fun throughSberId(scenario: ActivityScenario<AuthEntryActivity>) {
        // 400 ms of frames let AuthEntryActivity start Sber ID's Activity for result, which the
        // next line reads from its shadow.
        compose.mainClock.advanceTimeBy(400)
        val auth = host(scenario)
        val provider = shadowOf(auth).nextStartedActivityForResult.intent
        val sberId = Robolectric.buildActivity(SberIdActivity::class.java, provider).setup()
        // The looper is run so SberIdActivity starts the provider's page; that start is recorded
        // on the application, not on an Activity.
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(OauthProviderActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The provider page's redirect is the next start recorded on the application, delivered to
        // the still-open Sber ID Activity as a new intent.
        sberId.newIntent(shadowOf(app).nextStartedActivity)
        ShadowLooper.idleMainLooper()
        // Whatever code and intent Sber ID finished with become AuthEntryActivity's answer to the
        // original provider request.
        shadowOf(auth).receiveResult(provider, shadowOf(sberId.get()).resultCode, shadowOf(sberId.get()).resultIntent)
        sberId.destroy()
    }

    /** Signs in by [login] on the login step and enters [passwords]. */
    private fun loginWith(login: String, vararg passwords: String) {
        // With no passwords given the loop in enterPasswords does nothing, so the call stops on
        // the password screen.
        waitFor("Телефон, почта или логин")
        type(login)
        tap("Продолжить")
        enterPasswords(*passwords)
    }

    /** Enters [passwords] on the password screen, each after the one before was refused. */
    private fun enterPasswords(vararg passwords: String) {
        waitFor("Не помню пароль")
        for (password in passwords) {
            type(password)
            tap("Войти")
            // The frames after each tap let the refusal come back before the next password is
            // typed; after the last one, the following screen can appear.
            compose.mainClock.advanceTimeBy(400)
        }
    }

    /** The recovery asks for the account's phone (the one the sign-in gave is filled in) and sends a code to it. */
    private fun recoverBy(digits: String) {
        // The phone is typed with replacement, over the number the screen already holds.
        waitFor("Номер телефона не привязан")
        type(digits)
        tap("Получить код")
        waitFor("Введите код из СМС")
    }

    /** A new password, typed twice. */
    private fun createPassword(password: String) {
        waitFor("Придумайте пароль")
        // The password and its repeat are the first and second text fields in semantic order.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(password)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
        tap("Продолжить")
    }

    /**
     * The two-factor SDK's confirmation that [host] started: its screen ([title]) takes the code the
     * server sent by [type], after a wrong one where [wrongFirst], and its result goes back to [host].
     */
    private fun confirmByTwoFa(host: Activity, type: SessionType, title: String, wrongFirst: Boolean = false) {
        // Frames let the host start TwoFaActivity for result; its intent carries the config with
        // the process id the server keys its codes by.
        compose.mainClock.advanceTimeBy(400)
        val confirm = shadowOf(host).nextStartedActivityForResult.intent
        val process = IntentCompat.getSerializableExtra(confirm, TwoFaActivity.EXTRA_CONFIG, TwoFaConfig::class.java)!!.processId
        // The two-factor SDK talks to its server over HTTP, in real time.
        compose.mainClock.autoAdvance = true
        val twoFa = ActivityScenario.launchActivityForResult<TwoFaActivity>(confirm)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        val code = TwoFaServer.sentCode(process, type)!!
        if (wrongFirst) {
            // Each digit is raised by one modulo 10, so the entry always differs from the real
            // code: 123459 becomes 234560.
            compose.onNodeWithTag(CODE_FIELD).performTextReplacement(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
            // One wrong entry leaves two attempts, which the screen reports before the real code
            // is typed.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Неверный код. Осталось попыток: 2").fetchSemanticsNodes().isNotEmpty() }
        }
        compose.onNodeWithTag(CODE_FIELD).performTextReplacement(code)
        compose.waitForIdle()
        // The server's verdict is handed to the main looper, which Robolectric runs only when told.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { twoFa.result }.isSuccess }
        // Back to frames by hand, as the rest of each flow expects after this helper returns.
        compose.mainClock.autoAdvance = false
        // The two-factor result is handed to the host as the answer to the confirmation intent it
        // started.
        shadowOf(host).receiveResult(confirm, twoFa.result.resultCode, twoFa.result.resultData)
        twoFa.close()
    }

    @Test
    fun `sign in by phone, the code sent to it and the password`() {
        val intent = open("Sign in")
        val scenario = start<AuthEntryActivity>(intent)
        // Ten digits typed; the code and account are then looked up under the same number with a
        // leading 7.
        enterPhone("9000000000")
        compose.onNode(hasSetTextAction()).performTextInput(codeSentTo("79000000000"))
        waitFor("Введите пароль")
        compose.onNode(hasSetTextAction()).performTextInput(SignInEntries.DEMO_PASSWORD)
        compose.onNodeWithText("Войти").performClick()
        finished(scenario)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        scenario.handBack(intent)
        assertEquals("Вход выполнен: 79000000000", LauncherActivity.lastResult)
        // The launcher stored the token it received in SignInEntries.accessToken, and the backend
        // maps that token to the signed-in account.
        assertEquals("79000000000", SignInBackendLogin.tokens.getValue(SignInEntries.accessToken!!).phone)
    }

    @Test
    fun `a wrong code is refused and the user stays on the code screen`() {
        val scenario = start<AuthEntryActivity>(open("Sign in"))
        enterPhone("9000000000")
        // Whichever fixed code is picked is never the one that was sent, since the other is used
        // when they collide.
        val wrong = if (codeSentTo("79000000000") == "000000") "111111" else "000000"
        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        waitFor("Проверьте введённые данные")
        compose.onNodeWithText("Введите код из СМС").assertExists()
        // A refused code keeps the Activity resumed rather than finishing it.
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
        // The password from both fields is what the stub backend stored for the new account.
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
        // Only the tap on the confirmation screen that follows finishes the Activity with
        // RESULT_OK.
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
        // Denying finishes the Activity at once; the backend's status changes later, from the
        // worker.
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        // The worker runs on WorkManager's own threads, in real time.
        val request = qrRequest(intent)
        val deadline = System.currentTimeMillis() + 10_000
        // Polled against the wall clock for up to 10 s, since the test's Compose clock does not
        // drive WorkManager.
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
        // The request asked for one scope for one client, and the issued token records exactly
        // those.
        assertEquals("shop" to listOf("orders"), token.clientId to token.scopes)
        scenario.handBack(intent)
        assertEquals("Доступ разрешён, токен: ${token.token}", LauncherActivity.lastResult)
    }

    @Test
    fun `Sber ID bound to no account offers registration, which binds it to the new account, and Sber ID signs in to it`() {
        val scenario = auth(SignInEntries.config(Config.ProcessType.LOGIN_SBER))
        throughSberId(scenario)
        // An unbound Sber ID account is offered registration rather than signed in.
        waitFor("Зарегистрироваться")
        tap("Зарегистрироваться")
        enterPhone("9222222222")
        type(codeSentTo("79222222222"))
        createPassword("Secret123")
        finished(scenario)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val account = SignInBackendLogin.accounts.single { it.phone == "79222222222" }
        // The new account's uid is now bound to Sber ID, which the second run below relies on.
        assertEquals(setOf(OauthServiceProvider.SBER), SignInBackendSocial.bound[account.uid])
        scenario.close()

        val sber = auth(SignInEntries.config(Config.ProcessType.LOGIN_SBER))
        throughSberId(sber)
        finished(sber)
        assertEquals(Activity.RESULT_OK, sber.result.resultCode)
        // The second Sber ID pass needs no registration: the token it returns belongs to the
        // account just registered.
        assertEquals(account, SignInBackendLogin.tokens[sber.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN)])
    }

    @Test
    fun `a provider's error ends on the OAuth failure screen, whose Close cancels`() {
        // Both Sber ID Activities still run, and the flow ends on the failure screen named in the
        // test's title.
        val scenario = auth(SignInEntries.config(Config.ProcessType.LOGIN_SBER).copy(serviceId = ""))
        throughSberId(scenario)
        waitFor("Не удалось войти")
        tap("Закрыть")
        finished(scenario)
        // Closing the failure screen finishes the sign-in with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
    }

    @Test
    fun `the service's own account signs in by its login, and with no phone, out of password attempts, ends on the failure screen`() {
        val product = Config.ProductType.WEBBANKIR
        // The config's product type is replaced, which is what sends this flow through the login
        // step instead of the phone step.
        val scenario = auth(SignInEntries.config().copy(productType = product))
        loginWith("partner")
        // "Не помню пароль", and the support sheet's rows, write to or dial the example's support.
        val sent = { text: String -> tap(text); compose.mainClock.advanceTimeBy(400); shadowOf(host(scenario)).nextStartedActivity }
        val letter = sent("Не помню пароль")
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@example.com?", letter.action to letter.dataString)
        // Three refused passwords end on the failure screen, which offers only support.
        enterPasswords("wrong1", "wrong2", "wrong3")
        waitFor("Не получилось")
        compose.onNodeWithText("Обратитесь в службу поддержки").assertExists()
        tap("Написать в поддержку")
        waitFor("Написать письмо")
        // The support sheet's mail row starts the same mailto as the forgot-password link.
        assertEquals(letter.dataString, sent("Написать письмо").dataString)
        tap("Написать в поддержку")
        waitFor("Позвонить 8 800 000-00-00")
        val call = sent("Позвонить 8 800 000-00-00")
        assertEquals(Intent.ACTION_DIAL to "tel:88000000000", call.action to call.dataString)
        // Dismissing the failure screen finishes the flow with RESULT_CANCELED.
        tap("Понятно")
        finished(scenario)
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        scenario.close()

        val signIn = auth(SignInEntries.config().copy(productType = product))
        // A fresh run with the right password signs in, and the token's account carries the login
        // that was typed.
        loginWith("partner", "Partner123")
        finished(signIn)
        assertEquals(Activity.RESULT_OK, signIn.result.resultCode)
        assertEquals("partner", SignInBackendLogin.tokens[signIn.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN)]!!.login)
    }

    @Test
    fun `a partner signs in by login, out of attempts the password is recovered by phone and the login step comes back`() {
        // An account with both a login and a phone, so the recovery has a number to send the code
        // to.
        SignInBackendLogin.accounts += StubAccount("ivan", login = "ivan", phone = "79001234567", password = "Secret123")
        val scenario = auth(SignInEntries.config().copy(productType = Config.ProductType.WEBBANKIR))
        loginWith("ivan", "wrong1", "wrong2", "wrong3")
        recoverBy("9001234567")
        type(codeSentTo("79001234567"))
        createPassword("Recovered1")
        waitFor("Войдите с новым паролем")
        // Restricted to the dialog so that only the dialog's button is clicked, not another node
        // with the same text.
        compose.onNode(hasText("Войти") and hasAnyAncestor(isDialog())).performClick()
        // The recovery returns to the login step, where the new password is accepted.
        loginWith("ivan", "Recovered1")
        finished(scenario)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    @Test
    fun `out of attempts on sign in, the password is recovered and its finish signs in anew to the launcher`() {
        val user = StubAccount("olga", phone = "79003333333", password = "Secret123").also { SignInBackendLogin.accounts += it }
        LauncherActivity.entries.single { it.title == "Sign in" }.open(launcher)
        val request = shadowOf(launcher).nextStartedActivityForResult
        val scenario = start<AuthEntryActivity>(request.intent)
        enterPhone("9003333333")
        type(codeSentTo("79003333333"))
        // One refused password per allowed attempt, named wrong0, wrong1 and so on, which opens
        // the recovery.
        enterPasswords(*Array(SignInBackendLogin.PASSWORD_ATTEMPTS) { "wrong$it" })
        recoverBy("9003333333")
        type(codeSentTo("79003333333"))
        createPassword("Recovered1")
        waitFor("Пароль изменён")
        tap("Войти")
        compose.mainClock.advanceTimeBy(400)
        // The new sign-in is the SDK's own Activity again; it signs the user in.
        val auth = host(scenario)
        // After the changed password, Войти starts a new AuthEntryActivity for result from the
        // current one; the test answers it without running it.
        val again = shadowOf(auth).nextStartedActivityForResult.intent
        assertEquals(AuthEntryActivity::class.java.name, again.component!!.className)
        // The answer carries a token the backend issued for this user and the user's account, as a
        // signed-in result would.
        val signedIn = Intent().putExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN, SignInBackendLogin.issueToken(user))
            .putExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT, user.toUserAccount())
        shadowOf(auth).receiveResult(again, Activity.RESULT_OK, signedIn)
        finished(scenario)
        // Handed back by its request code: the second sign-in's intent matches the first one's.
        launcher.activityResultRegistry.dispatchResult(request.requestCode, scenario.result.resultCode, scenario.result.resultData)
        assertEquals("Вход выполнен: 79003333333", LauncherActivity.lastResult)
        // The recovery changed the password on the same account object that was added to the
        // backend.
        assertEquals("Recovered1", user.password)
    }

    @Test
    fun `registering with a phone that has an account confirms it by the two-factor SDK and keeps one account`() {
        SignInBackendLogin.accounts += StubAccount("petr", phone = "79004444444", email = "petr@example.com")
        val intent = open("Register")
        val scenario = start<AuthEntryActivity>(intent)
        // Frames go by hand from here, as enterPhone would set, but this flow never reaches the
        // code screen.
        compose.mainClock.autoAdvance = false
        waitFor("Получить код")
        type("9004444444")
        tap("Получить код")
        // A phone that already has an account is confirmed by the two-factor SDK's SMS code
        // instead of the sign-in's own.
        confirmByTwoFa(host(scenario), SessionType.SMS, "Введите код из SMS")
        createPassword("Secret123")
        finished(scenario)
        scenario.handBack(intent)
        assertEquals("Вход выполнен: 79004444444", LauncherActivity.lastResult)
        // The registration kept the existing account instead of adding a second one with that
        // phone.
        assertEquals(1, SignInBackendLogin.accounts.count { it.phone == "79004444444" })
    }

    /** Scrolls the list of accounts to [title], with frames running by themselves while it scrolls, and chooses it. */
    private fun choose(title: String) {
        waitFor("Выберите аккаунт")
        // A scroll animates over frames, which would not advance with the clock held, so frames
        // run by themselves only while it scrolls.
        compose.mainClock.autoAdvance = true
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        compose.mainClock.autoAdvance = false
        tap(title)
    }

    @Test
    fun `enrollment offers the program's accounts, one registered by phone by its number, and a choice made again after Back goes on`() {
        // A phone registered first, so the program's list of accounts holds it by its number.
        val registration = auth(SignInEntries.config(Config.ProcessType.REGISTRATION))
        enterPhone("9006666666")
        type(codeSentTo("79006666666"))
        createPassword("Secret123")
        finished(registration)
        registration.close()

        val enrollment = auth(SignInEntries.config(Config.ProcessType.ENROLLMENT))
        choose("79006666666")
        waitFor("Принять и продолжить")
        // The top bar's navigation is the way back to the list; a different account is then
        // chosen.
        compose.onAllNodesWithTag("TopBar.navigation").onFirst().performClick()
        choose("user@example.com")
        waitFor("Принять и продолжить")
        tap("Принять и продолжить")
        finished(enrollment)
        assertEquals(Activity.RESULT_OK, enrollment.result.resultCode)
        // The second choice is the one that signs in: its token belongs to the uid demo.
        assertEquals("demo", SignInBackendLogin.tokens[enrollment.result.resultData.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN)]!!.uid)
    }

    @Test
    fun `an e-mail another account holds is confirmed by the code the two-factor SDK sends to it, and leaves that account`() {
        val register = open("Register")
        // A new account is registered and its result handed back, so the launcher's Account entry
        // has a signed-in user.
        val registration = start<AuthEntryActivity>(register)
        enterPhone("9007777777")
        type(codeSentTo("79007777777"))
        createPassword("Secret123")
        finished(registration)
        registration.handBack(register)
        registration.close()

        val scenario = start<AccountEntryActivity>(open("Account"))
        waitFor("Добавить почту")
        tap("Добавить почту")
        waitFor("Электронная почта")
        type("partner@example.com")
        tap("Получить код")
        // The e-mail code is entered wrong once and then correctly.
        confirmByTwoFa(host(scenario), SessionType.EMAIL, "Введите код из письма", wrongFirst = true)
        waitFor("Почта partner@example.com добавлена")
        // Afterwards only the new account holds the e-mail, so no other account keeps it.
        assertEquals(listOf("79007777777"), SignInBackendLogin.accounts.filter { it.email == "partner@example.com" }.map { it.phone })
    }

    private companion object {
        /**
         * The test tag of the two-factor screen's code field, which confirmByTwoFa types into.
         */
        const val CODE_FIELD = "ConfirmCodeInputView.field"
    }
}
