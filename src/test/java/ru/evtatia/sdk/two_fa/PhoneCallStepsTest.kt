/*
 * Runs the phone-call step's view model against TwoFaServer over HTTP. Each test opens a process
 * on the server with session types, a phone, an e-mail and two attempts. It builds the model
 * through PhoneCallViewModelFactory with an interactor and repository aimed at the server's url,
 * and names the session type to move on to. The tests send Actions, then wait on the states flow
 * for a given State subtype or typed code, or read the next Effect. Codes come from
 * TwoFaServer.sentCode, so a right code is the one the server sent and a wrong one is derived from
 * it.
 */
package ru.evtatia.sdk.two_fa

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepositoryImpl
import ru.evtatia.sdk.two_fa.server.TwoFaServer

/** The phone-call steps (phoneCall/impl) as its view model runs them against the server. */
@RunWith(RobolectricTestRunner::class)
class PhoneCallStepsTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * With two attempts, two wrong codes use them all up.
     */
    private fun process(vararg types: SessionType) =
        TwoFaServer.openProcess(types.toList(), "+7 900 000-00-00", "user@example.com", attempts = 2)

    /**
     * create is asked for the RuntimeViewModel class and the result is cast to its state, action
     * and effect types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun phoneCall(processId: String, next: SessionType = SessionType.SMS) =
        PhoneCallViewModelFactory(PhoneCallInteractor(AuthenticatorRepositoryImpl(TwoFaServer.url, null), processId), processId, next)
            .create(RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>

    /** The server answers over HTTP, so a step that calls it is awaited. */
    private suspend inline fun <reified T : State> RuntimeViewModel<State, Action, Effect>.await(): T = states.first { it is T } as T

    /** The entry with [code] typed: the runtime may still be on the server's thread when the code is sent. */
    private suspend fun RuntimeViewModel<State, Action, Effect>.typed(code: String): State.Content =
        states.first { (it as? State.Content)?.code == code } as State.Content

    /**
     * Each digit is moved up by one, modulo 10, so "4809" becomes "5910". Every digit differs from
     * the sent code. The !! requires a call to have been placed.
     */
    private fun wrong(processId: String) =
        TwoFaServer.sentCode(processId, SessionType.PHONE_CALL)!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    @Test
    fun `a wrong code costs an attempt, typing again returns to entry, a new call restores the attempts`() = runTest {
        val id = process(SessionType.PHONE_CALL)
        val model = phoneCall(id)
        // Content means the call was placed and entry is open.
        model.await<State.Content>()
        model.handleAction(Action.CodeChanged("12"))
        // The state echoes the typed digits once the runtime has handled them.
        assertEquals("12", model.typed("12").code)

        model.handleAction(Action.CodeChanged(wrong(id)))
        // The first wrong code leaves one of the two attempts.
        assertEquals(1, model.await<State.Error>().session.attemptsLeft)
        model.handleAction(Action.CodeChanged("1"))
        // Typing again returns to Content and keeps the reduced count.
        assertEquals(1, model.typed("1").session.attemptsLeft)

        model.handleAction(Action.CodeChanged(wrong(id)))
        assertEquals(0, model.await<State.Error>().session.attemptsLeft)
        // The code from before the retry is kept to compare with the new call.
        val firstCode = TwoFaServer.sentCode(id, SessionType.PHONE_CALL)
        model.handleAction(Action.Retry)
        val restarted = model.await<State.Content>()
        // A new call gives back both attempts.
        assertEquals(2, restarted.session.attemptsLeft)
        // The pairs differ when the server sent a different code or the entry is not empty. They
        // are equal only when the code is unchanged and the entry is blank.
        assertNotEquals(firstCode to "", TwoFaServer.sentCode(id, SessionType.PHONE_CALL) to restarted.code)

        model.handleAction(Action.CodeChanged(TwoFaServer.sentCode(id, SessionType.PHONE_CALL)!!))
        // Entering the code the server actually sent ends with Confirmed.
        assertEquals(Effect.Confirmed, model.effects.first())
    }

    @Test
    fun `the next session opens from entry and from a wrong code, and an unavailable one is a failure`() = runTest {
        val id = process(SessionType.PHONE_CALL, SessionType.EMAIL)
        // The process offers EMAIL, so moving on should open it.
        val model = phoneCall(id, next = SessionType.EMAIL)
        model.await<State.Content>()
        model.handleAction(Action.NextSession)
        // NextSession from entry asks for the next session.
        assertEquals(Effect.OpenNextAvailableSession(SessionType.EMAIL), model.effects.first())
        model.handleAction(Action.CodeChanged(wrong(id)))
        model.await<State.Error>()
        model.handleAction(Action.NextSession)
        // NextSession also works from the Error state after a wrong code.
        assertEquals(Effect.OpenNextAvailableSession(SessionType.EMAIL), model.effects.first())

        // This process has only PHONE_CALL, so asking for SMS cannot succeed.
        val alone = phoneCall(process(SessionType.PHONE_CALL), next = SessionType.SMS)
        alone.await<State.Content>()
        alone.handleAction(Action.NextSession)
        val failure = (alone.effects.first() as Effect.ShowFailure).failure
        assertTrue(failure is TwoFaFailure.SessionUnavailable)
        // The failure comes as an effect, and the screen stays on entry.
        assertTrue(alone.states.first() is State.Content)
    }

    @Test
    fun `a call that cannot be placed ends in the initial error, and retrying calls again`() = runTest {
        // The server does not know this id, so the first call fails.
        val model = phoneCall("no such process")
        assertTrue(model.await<State.InitialError>().failure is TwoFaFailure.ProcessNotFound)
        model.handleAction(Action.Retry)
        // Retry calls again, and the same failure shows as InitialError again.
        model.await<State.InitialError>()
    }
}
