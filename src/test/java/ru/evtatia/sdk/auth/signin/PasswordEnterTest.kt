/*
 * Tests the password entry step and the finish screen through FeatureHarness. Processes p1 and p2
 * are given accounts directly in the backend; a wrong password stays in state with one attempt
 * fewer, the right one gives ProcessFinished, and running out of PASSWORD_ATTEMPTS gives phone
 * recovery for p1's account but ProcessFailed with ErrorContactTechnicalSupport for p2's, which
 * has only an e-mail. The finish view model is checked for its Login, CancelLogin and
 * CloseWithResult states and effects.
 */
package ru.evtatia.sdk.auth.signin

import android.content.Intent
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
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.ProcessFinished
import ru.evtatia.sdk.auth.api.login.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.signIn.model.LoginProcessEnterPhone
import ru.evtatia.sdk.auth.backend.StubAccount
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Action
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Effect
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.State
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory
import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory

@RunWith(RobolectricTestRunner::class)
class PasswordEnterTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `a wrong password stays on the field with the attempts left, the right one signs in, forgot writes to support`() = runTest {
        val account = resetBackend()
        // The password is checked against the account on p1, so the right password below is
        // resetBackend's.
        SignInBackendLogin.process("p1").account = account
        val screen = FeatureHarness<State, Action, Effect>(
            PasswordEnterViewModelFactory(InMemoryLoginRepository(), InMemoryServerTimeRepository(), null), backgroundScope
        )
        // Each attempt is one CheckExpiration carrying the typed password, with an expiry five
        // minutes ahead.
        fun entered(password: String) = Action.CheckExpiration(password, ProcessType.LOGIN, "p1", OffsetDateTime.now().plusMinutes(5))

        screen.send(entered("wrong"))
        // The failure carries the attempts left, PASSWORD_ATTEMPTS minus one after the first wrong
        // try, and it lives in state rather than in an effect.
        assertEquals(State.Content("wrong", FeatureFailure(ErrorInvalidPassword(SignInBackendLogin.PASSWORD_ATTEMPTS - 1))), screen.state)
        assertTrue(screen.effects.isEmpty())

        // PasswordRecovery goes first, so SendEmail is at index 0 and the sign-in's ShowNextStep
        // at index 1.
        screen.send(Action.PasswordRecovery, entered(account.password!!))
        assertEquals(Effect.SendEmail, screen.effects[0])
        assertTrue((screen.effects[1] as Effect.ShowNextStep).process is ProcessFinished)
    }

    @Test
    fun `the last wrong attempt recovers the password by phone or ends with support, and the finish screen signs in anew`() = runTest {
        val account = resetBackend()
        SignInBackendLogin.process("p1").account = account
        // Given only an e-mail and a password, unlike p1's account, which also has a phone.
        SignInBackendLogin.process("p2").account = StubAccount("uid-2", email = "anna@example.ru", password = "secret123")
        val screen = FeatureHarness<State, Action, Effect>(
            PasswordEnterViewModelFactory(InMemoryLoginRepository(), InMemoryServerTimeRepository(), null), backgroundScope
        )
        // Each process gets exactly PASSWORD_ATTEMPTS wrong tries with no expiry; the effects are
        // read in order, p1's first, and every one must be a ShowNextStep.
        for (process in listOf("p1", "p2")) repeat(SignInBackendLogin.PASSWORD_ATTEMPTS) {
            screen.send(Action.CheckExpiration("wrong", ProcessType.LOGIN, process, null))
        }
        val (recovery, failed) = screen.effects.map { (it as Effect.ShowNextStep).process }
        assertEquals(ProcessType.PASSWORD_RECOVERY, (recovery as LoginProcessEnterPhone).processType)
        assertEquals(ErrorContactTechnicalSupport, (failed as ProcessFailed).error)

        // A second harness in the same scope for the finish screen, whose factory takes only the
        // null argument.
        val finish = FeatureHarness<PasswordFinish.State, PasswordFinish.Action, PasswordFinish.Effect>(
            PasswordFinishViewModelFactory(null), backgroundScope
        )
        // The same Intent instance must come back in FinishWithResult; Intent does not override
        // equals, so this compares the instance.
        val result = Intent()
        finish.send(PasswordFinish.Action.Login)
        // Login both sets State.Login and emits ShowLogin.
        assertEquals(PasswordFinish.State.Login, finish.state)
        // CancelLogin also emits ShowLogin, so the list holds it twice before FinishWithResult.
        finish.send(PasswordFinish.Action.CancelLogin, PasswordFinish.Action.Login, PasswordFinish.Action.CloseWithResult(result))
        assertEquals(
            listOf(PasswordFinish.Effect.ShowLogin, PasswordFinish.Effect.ShowLogin, PasswordFinish.Effect.FinishWithResult(result)),
            finish.effects
        )
    }
}
