/*
 * Tests two view models through FeatureHarness against the shared SignInBackend instance. The
 * first ends a sign-in by acquiring a finished process; the second is shown when a provider's
 * account is bound to no account. Each test creates its own accounts and processes and finds them
 * by id, so data shared through the backend instance does not decide the outcome. Main is set to
 * an unconfined test dispatcher before each test and restored after.
 */
package ru.evtatia.sdk.auth.finishing

import dagger.Lazy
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
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.signIn.model.RegistrationProcessEnterPhone
import ru.evtatia.sdk.auth.backend.InMemoryAcquireRepository
import ru.evtatia.sdk.auth.backend.InMemoryOauthRepository
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.backend.toUserAccount
import ru.evtatia.sdk.auth.backend.SignInBackend.Step
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.auth.finishing.success.di.AuthFinishingSuccessModule
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound
import ru.evtatia.sdk.auth.oauth.notFound.di.OauthNotFoundModule
import ru.evtatia.sdk.auth.signin.FeatureHarness

/** The end of a sign-in, and the way on when the provider's account is bound to no account. */
@RunWith(RobolectricTestRunner::class)
class FinishingSuccessAndOauthNotFoundTest {

    /**
     * One backend instance is wrapped by every repository the tests build, so the processes
     * started here are the ones the interactors see.
     */
    private val backend = SignInBackend.instance
    /**
     * No access token is passed here; the config goes only to the provider-not-found screen's
     * factory.
     */
    private val config = Config(
        origin = Config.Origin.WALLET, appName = "Security", processType = Config.ProcessType.LOGIN,
        serviceId = "service-1", applicationId = "ru.evtatia.sdk.example", versionName = "1.0",
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `a finished process is acquired and ends with its token and account`() = runTest {
        val module = AuthFinishingSuccessModule()
        // Both repositories wrap the same backend, so the processes started below are visible to
        // both of them.
        val interactor = module.provideAuthFinishingSuccessInteractor(InMemorySignInRepository(backend), InMemoryAcquireRepository(backend))
        val screen = FeatureHarness<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>(
            module.provideAuthFinishingSuccessViewModelFactory(interactor, null), backgroundScope
        )
        val account = backend.addAccount("finish@example.ru")
        // The finished process is given the account's uid after creation, so the finish effect can
        // be checked against that account.
        val done = backend.startProcess(ProcessType.LOGIN, Step.FINISHED).also { it.uid = account.uid }
        // A process still waiting at the phone step cannot be acquired; the check below expects a
        // rules violation for it.
        val waiting = backend.startProcess(ProcessType.LOGIN, Step.ENTER_PHONE)

        // The effect and the state are read right after send, with no runCurrent in between.
        screen.send(AuthFinishingSuccess.Action.LoadAcquire(ProcessType.LOGIN, done.id))
        val finish = screen.effects.single() as AuthFinishingSuccess.Effect.Finish
        // The issued access token must map back to the account in the login token table, and the
        // user account must equal the converted backend account.
        assertEquals(account to account.toUserAccount(), SignInBackendLogin.tokens[finish.accessToken] to finish.userAccount)

        screen.send(AuthFinishingSuccess.Action.LoadAcquire(ProcessType.LOGIN, waiting.id))
        assertTrue((screen.state as AuthFinishingSuccess.State.ErrorAcquire).failure is RulesViolationFailure)
        // An unknown token makes the account load fail into its own error state.
        screen.send(AuthFinishingSuccess.Action.LoadAccount(ProcessType.LOGIN, "unknown-token"))
        assertTrue(screen.state is AuthFinishingSuccess.State.ErrorAccount)
    }

    @Test
    fun `an unbound provider's process is replaced by a registration, an unknown one is refused`() = runTest {
        val module = OauthNotFoundModule()
        val factory = module.provideOauthNotFoundViewModelFactory(
            module.provideOauthNotFoundInteractor(InMemoryOauthRepository(backend)), Lazy { config }
        )
        val screen = FeatureHarness<OauthNotFound.State, OauthNotFound.Action, OauthNotFound.Effect>(factory, backgroundScope)
        // A login process at the step that waits for an OAuth code from the provider, where no
        // account is bound to the provider's account.
        val process = backend.startProcess(ProcessType.LOGIN, Step.ENTER_OAUTH_CODE, OauthServiceProvider.SBER)

        screen.send(OauthNotFound.Action.StartRegistration(process.id))
        val next = (screen.effects.single() as OauthNotFound.Effect.ShowNextRegistrationStep).process
        assertTrue(next is RegistrationProcessEnterPhone)
        // The registration step points to a new process id, which the backend records as a
        // registration.
        assertEquals(ProcessType.REGISTRATION, backend.processes.getValue(next.processId).type)

        // Starting a login for the same process id afterwards is refused with an
        // illegal-parameters failure.
        screen.send(OauthNotFound.Action.StartLogin(process.id))
        assertTrue((screen.effects[1] as OauthNotFound.Effect.ShowFailure).failure is IllegalParametersFailure)
        // The refusal arrives only as an effect; the state stays content.
        assertEquals(OauthNotFound.State.Content, screen.state)
    }
}
