/*
 * Tests the account choice screen's view model, built from SelectAccountModule over the in-memory
 * service with an analytics logger that records into a list. Each action is made from a new
 * backend process at the account-selection step whose candidate list holds the test account. The
 * emitted effects are then read in order. Main is replaced by an unconfined test dispatcher before
 * each test and restored after.
 */
package ru.evtatia.sdk.auth.features

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestScope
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
import org.threeten.bp.OffsetDateTime
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.signIn.model.EnrollmentProcessAcceptTerms
import ru.evtatia.sdk.auth.api.signIn.model.RegistrationProcessEnterPhone
import ru.evtatia.sdk.auth.backend.SignInBackend.Step
import ru.evtatia.sdk.auth.backend.toAccount
import ru.evtatia.sdk.auth.select.SelectAccount.Action
import ru.evtatia.sdk.auth.select.SelectAccount.Effect
import ru.evtatia.sdk.auth.select.SelectAccount.State
import ru.evtatia.sdk.auth.select.di.SelectAccountModule
import ru.evtatia.sdk.auth.select.impl.SelectAccountScreenShown

/** The account choice: the step each process goes on to, expiry, failures, restart, analytics. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {

    private val service = Service()
    /**
     * Holds every analytics event the view model sends, in order; the last test expects exactly
     * one.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val account = service.backend.addAccount("user@mail.example")

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * An extension on TestScope so the effect collector runs in backgroundScope, which runTest
     * cancels when the test ends.
     */
    private fun TestScope.selectAccount(): FeatureRun<State, Action, Effect> {
        val module = SelectAccountModule()
        val factory = module.provideSelectAccountViewModelFactory(module.provideSelectAccountInteractor(service.repository), object : AnalyticsLogger { override fun onNewEvent(event: AnalyticsEvent) { events += event } })
        return FeatureRun(factory, backgroundScope)
    }

    /**
     * Starts a new process of the given type at the account-selection step with the test account
     * as its only candidate, and builds the action from that process's id and expiry. The uid
     * argument replaces only the account's uid, so a test can pick an account outside the
     * candidates.
     */
    private fun select(type: ProcessType, uid: String = account.uid): Action.SelectAccount {
        val process = service.backend.startProcess(type, Step.SELECT_ACCOUNT, candidates = listOf(account.uid))
        return Action.SelectAccount(account.toAccount().copy(uid = uid), type, process.id, process.expireAt)
    }

    @Test
    fun `the chosen account or a new one leads to the next step of the process`() = runTest {
        val run = selectAccount()
        // Each process type leads to its own next-step effect, and the effects keep the order in
        // which the actions were sent.
        run.model.handleAction(select(ProcessType.ENROLLMENT))
        run.model.handleAction(select(ProcessType.LOGIN))
        run.model.handleAction(select(ProcessType.PASSWORD_RECOVERY))
        val enrollment = select(ProcessType.ENROLLMENT)
        // Creating a new account inside an enrollment process leads to a registration step that
        // carries the given e-mail as its prefilled value.
        run.model.handleAction(Action.CreateNewAccount(enrollment.processId, "new@mail.example", true, ProcessType.ENROLLMENT))
        runCurrent()

        assertTrue((run.effects[0] as Effect.ShowEnrollmentStep).enrollmentProcess is EnrollmentProcessAcceptTerms)
        assertEquals(account.uid, ((run.effects[1] as Effect.ShowLoginStep).loginProcess as LoginProcessEnterPassword).account?.uid)
        assertTrue((run.effects[2] as Effect.ShowPasswordRecoveryStep).passwordRecoveryProcess is LoginProcessEnterPassword)
        val registration = (run.effects[3] as Effect.ShowRegistrationStep).registrationProcess as RegistrationProcessEnterPhone
        assertEquals("new@mail.example", registration.prefilledEmail)
        // After all these actions the screen is still in plain content.
        assertEquals(State.Content, run.state())
    }

    @Test
    fun `an expired process asks to restart, other failures are shown`() = runTest {
        val run = selectAccount()
        val late = select(ProcessType.ENROLLMENT)
        // An expiry already a minute in the past is enough to ask for a restart, before any
        // backend call.
        run.model.handleAction(late.copy(expireAt = OffsetDateTime.now().minusMinutes(1)))
        service.now = service.now.plusHours(1)
        // With no expiry passed, the second expire dialog can only come from the backend, whose
        // clock was moved an hour ahead first.
        run.model.handleAction(late.copy(expireAt = null))
        // A uid that is not among the process's candidates is reported as an account-not-found
        // failure.
        run.model.handleAction(select(ProcessType.ENROLLMENT, uid = "someone-else"))
        run.model.handleAction(Action.RestartProcess)
        runCurrent()

        assertEquals(
            listOf(
                Effect.ShowExpireDialog,
                Effect.ShowExpireDialog,
                Effect.ShowFailure(FeatureFailure(ErrorAccountNotFound)),
                Effect.ResetProcess
            ),
            run.effects
        )
    }

    @Test
    fun `the screen's analytics go to the host app's logger`() = runTest {
        selectAccount().model.handleAction(Action.SendAnalyticsForScreen(ProcessType.ENROLLMENT))
        runCurrent()
        val event = events.single() as SelectAccountScreenShown
        // Comparing pairs checks the event name and the process type in one assert.
        assertEquals("selectAccountScreen" to ProcessType.ENROLLMENT, event.eventName to event.processType)
    }
}
