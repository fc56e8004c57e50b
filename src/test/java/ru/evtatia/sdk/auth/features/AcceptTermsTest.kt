/*
 * Runs the accept-terms view model against a backend fake and checks the effects and state that
 * each Accept action yields.
 */
package ru.evtatia.sdk.auth.features

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Action
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Effect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.State
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsInteractor
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsViewModelFactory
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.signIn.model.ProcessFinished
import ru.evtatia.sdk.auth.backend.SignInBackend.Step
import ru.evtatia.sdk.auth.backend.SignInBackendLogin

/** Accepting the terms finishes the enrollment with the chosen account; a second try is refused. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsTest {

    /**
     * The unconfined Main dispatcher runs view-model work at once, so runCurrent after an action
     * is enough to see its effects.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `accepting finishes the enrollment and a refused acceptance is shown`() = runTest {
        val service = Service()
        val account = service.backend.addAccount("user@mail.example")
        // The process waits at the terms step and carries the account's uid, which the finished
        // process's token maps back to.
        val process = service.backend.startProcess(ProcessType.ENROLLMENT, Step.ACCEPT_TERMS).apply { uid = account.uid }
        // FeatureRun gives the model, its effects and its state, and its collection lives in
        // backgroundScope, which runTest cancels at the end.
        val run = FeatureRun<State, Action, Effect>(
            AcceptTermsViewModelFactory(AcceptTermsInteractor(service.repository), analyticsLogger = null), backgroundScope
        )

        run.model.handleAction(Action.Accept(process.id))
        runCurrent()
        // The finished process's access token is looked up in the login backend's token table to
        // confirm it belongs to the account.
        val finished = (run.effects.single() as Effect.ShowEnrollment).process as ProcessFinished
        assertEquals(ProcessType.ENROLLMENT to account, finished.processType to SignInBackendLogin.tokens[finished.accessToken])
        assertEquals(State.Progress, run.state())

        // Accepting the same process again, after it finished, is refused with a rules-violation
        // failure, and the screen returns to Content.
        run.model.handleAction(Action.Accept(process.id))
        runCurrent()
        assertTrue((run.effects.last() as Effect.ShowError).failure is RulesViolationFailure)
        assertEquals(State.Content, run.state())
    }
}
