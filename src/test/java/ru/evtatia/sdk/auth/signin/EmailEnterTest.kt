/*
 * Tests the e-mail entry step: the interactor's address check directly, and the view model through
 * FeatureHarness over the in-memory login backend. A valid address followed by CheckExpiration is
 * expected to yield a ShowNextStep carrying an e-mail confirmation process whose resend time
 * matches the backend's record for p1. Expiry is tested both ways: a past expireAt in the action,
 * and a null one with the backend's process itself expired.
 */
package ru.evtatia.sdk.auth.signin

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
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.email.enter.EmailEnter.Action
import ru.evtatia.sdk.auth.email.enter.EmailEnter.Effect
import ru.evtatia.sdk.auth.email.enter.EmailEnter.State
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterInteractorImpl
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory

@RunWith(RobolectricTestRunner::class)
class EmailEnterTest {

    /**
     * One interactor per test instance, used by both tests.
     */
    private val interactor = EmailEnterInteractorImpl(InMemoryLoginRepository(), InMemoryServerTimeRepository())

    /**
     * Main is replaced so the harness's Main collectors see each emission at once.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `e-mail checks - the address pattern and at least six characters`() = runTest {
        // validateEmail returns an EmailChanged action carrying the verdict, not a Boolean, hence
        // the cast.
        suspend fun valid(email: String) = (interactor.validateEmail(email) as Action.EmailChanged).emailIsValid
        assertTrue(valid("ivan@example.ru"))
        assertTrue(valid("a@b.ru") && !valid("a@b.c"))
        // The empty string must be rejected as well as the malformed addresses.
        assertTrue(!valid("ivan@") && !valid("ivan example.ru") && !valid(""))
    }

    @Test
    fun `a valid address gets a code, an invalid one is not sent, an expired process is reported`() = runTest {
        // Reset before the harness exists, so p1 starts in an empty process map.
        resetBackend()
        val screen = FeatureHarness<State, Action, Effect>(EmailEnterViewModelFactory(interactor, null), backgroundScope)
        val later = OffsetDateTime.now().plusMinutes(10)

        // An invalid address: the state keeps the typed text with emailIsValid false, and no
        // effect is emitted although CheckExpiration follows.
        screen.send(Action.ChangeEmail("new@"), Action.CheckExpiration(ProcessType.REGISTRATION, "p1", later))
        assertEquals(State.Content("new@", emailIsValid = false), screen.state)
        assertTrue(screen.effects.isEmpty())

        screen.send(Action.ChangeEmail("new@example.ru"), Action.CheckExpiration(ProcessType.REGISTRATION, "p1", later))
        val next = (screen.effects.single() as Effect.ShowNextStep).process as LoginProcessConfirmEmail
        assertEquals("new@example.ru", next.value)
        // The next step's resend time must equal the one the backend stored for p1.
        assertEquals(next.nextResendFrom, SignInBackendLogin.processes.getValue("p1").nextResendFrom)

        // A past expireAt in the action yields ShowExpireDialog.
        screen.send(Action.CheckExpiration(ProcessType.REGISTRATION, "p1", OffsetDateTime.now().minusSeconds(1)))
        assertEquals(Effect.ShowExpireDialog, screen.effects.last())

        // With expireAt null the step cannot judge expiry itself; expiring the stored process
        // makes the backend answer ProcessExpired, reported as ShowFailure.
        SignInBackendLogin.processes.getValue("p1").expireAt = OffsetDateTime.now().minusSeconds(1)
        screen.send(Action.CheckExpiration(ProcessType.REGISTRATION, "p1", null))
        assertEquals(Effect.ShowFailure(FeatureFailure(RegistrationProcessError.ProcessExpired)), screen.effects.last())
    }
}
