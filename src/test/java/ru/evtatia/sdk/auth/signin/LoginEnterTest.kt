/*
 * Tests the login entry step's view model through FeatureHarness, built from LoginEnterModule's
 * providers over the in-memory backend. A phone number is expected to lead to phone confirmation
 * with a code of CODE_LENGTH stored by the backend, and a login name to a password step for
 * resetBackend's account. The second test checks the exact order of effects for an unknown login,
 * an expired process and a restart.
 */
package ru.evtatia.sdk.auth.signin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.login.LoginEnter.Action
import ru.evtatia.sdk.auth.login.LoginEnter.Effect
import ru.evtatia.sdk.auth.login.LoginEnter.State
import ru.evtatia.sdk.auth.login.di.LoginEnterModule

@RunWith(RobolectricTestRunner::class)
class LoginEnterTest {

    private val later = OffsetDateTime.now().plusMinutes(10)

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Builds the screen from the module's providers with null as the factory's last argument; each
     * call makes a new interactor and harness bound to the given scope.
     */
    private fun loginScreen(scope: CoroutineScope): FeatureHarness<State, Action, Effect> {
        val module = LoginEnterModule()
        val interactor = module.provideLoginEnterInteractor(InMemoryLoginRepository(), InMemoryServerTimeRepository())
        return FeatureHarness(module.provideLoginEnterViewModelFactory(interactor, null), scope)
    }

    @Test
    fun `a phone gets a code sent to it and a login asks for the password`() = runTest {
        resetBackend()
        val screen = loginScreen(backgroundScope)

        // The formatted number with +7, spaces and a dash is expected to reach the process as bare
        // digits matching the seeded account.
        screen.send(Action.LoginChanged("+7 900 123-45-67"), Action.CheckExpiration("p1", later))
        val next = (screen.effects.single() as Effect.ShowNextStep).process as LoginProcessConfirmPhone
        assertEquals("79001234567", next.phone)
        // The code is read from the backend's own record, since the screen never receives it.
        assertEquals(SignInBackendLogin.CODE_LENGTH, SignInBackendLogin.processes.getValue("p1").code!!.length)

        // A second process id, so this login name starts its own process.
        screen.send(Action.LoginChanged("ivan"), Action.CheckExpiration("p2", later))
        assertEquals("uid-1", ((screen.effects.last() as Effect.ShowNextStep).process as LoginProcessEnterPassword).account!!.uid)
        // The state keeps the last typed login.
        assertEquals(State.Content("ivan"), screen.state)
    }

    @Test
    fun `an unknown login, an expired process and a restart`() = runTest {
        resetBackend()
        val screen = loginScreen(backgroundScope)

        // An unknown login yields ShowFailure with ErrorAccountNotFound, the first effect expected
        // below.
        screen.send(Action.LoginChanged("nobody"), Action.CheckExpiration("p1", later))
        // A past expiry for the same id gives ShowExpireDialog, then RestartProcess gives
        // ResetProcess; comparing the whole list also proves no other effect was emitted.
        screen.send(Action.CheckExpiration("p1", OffsetDateTime.now().minusSeconds(1)))
        screen.send(Action.RestartProcess)

        assertEquals(
            listOf(Effect.ShowFailure(FeatureFailure(ErrorAccountNotFound)), Effect.ShowExpireDialog, Effect.ResetProcess),
            screen.effects
        )
    }
}
