/*
 * Tests the nickname step's view model over InMemoryAccountRepository, built through the
 * NicknameModule_ factory classes rather than by calling the module directly. A token issued by
 * the backend for resetBackend's account authorizes Submit; the name is expected trimmed when
 * saved while the state keeps it as typed, and an unknown token yields a RulesViolationFailure
 * with the typed name kept.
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
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.backend.InMemoryAccountRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.nickname.di.NicknameModule
import ru.evtatia.sdk.auth.nickname.di.NicknameModule_NicknameInteractorFactory
import ru.evtatia.sdk.auth.nickname.di.NicknameModule_ProvideNicknameViewModelFactoryFactory
import ru.evtatia.sdk.auth.nickname.Nickname.Action
import ru.evtatia.sdk.auth.nickname.Nickname.Effect
import ru.evtatia.sdk.auth.nickname.Nickname.State

@RunWith(RobolectricTestRunner::class)
class NicknameTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Each call builds a new interactor and harness; the scope should be runTest's backgroundScope
     * so the collectors end with the test.
     */
    private fun nicknameScreen(scope: kotlinx.coroutines.CoroutineScope): FeatureHarness<State, Action, Effect> {
        val module = NicknameModule()
        val interactor = NicknameModule_NicknameInteractorFactory.nicknameInteractor(module, InMemoryAccountRepository())
        return FeatureHarness(NicknameModule_ProvideNicknameViewModelFactoryFactory.provideNicknameViewModelFactory(module, interactor, null), scope)
    }

    @Test
    fun `a typed name is saved to the account and finishes the screen`() = runTest {
        val account = resetBackend()
        // Issued after resetBackend, which clears the tokens, so this token holds for the rest of
        // the test.
        val token = SignInBackendLogin.issueToken(account)
        val screen = nicknameScreen(backgroundScope)

        // Submit with no name typed must emit nothing.
        screen.send(Action.Submit(token))
        assertTrue("an empty name is not sent", screen.effects.isEmpty())

        // Spaces around the name: Finish and the saved account get the trimmed text, while the
        // state keeps the spaces.
        screen.send(Action.NicknameChanged(" Иван "), Action.Submit(token))

        assertEquals(listOf(Effect.Finish("Иван")), screen.effects)
        assertEquals("Иван", account.displayName)
        assertEquals(State.Content(" Иван "), screen.state)
    }

    @Test
    fun `a refused request shows its failure and keeps the name for another try`() = runTest {
        resetBackend()
        val screen = nicknameScreen(backgroundScope)

        // A token the backend never issued; the failure arrives as a ShowError effect and the
        // state still holds the name.
        screen.send(Action.NicknameChanged("Иван"), Action.Submit("unknown token"))

        assertTrue((screen.effects.single() as Effect.ShowError).failure is RulesViolationFailure)
        assertEquals(State.Content("Иван"), screen.state)
    }
}
