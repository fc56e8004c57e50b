/*
 * Builds the auth-loading view model through AuthLoadingModule against a backend fake and checks
 * the effect that each Load or provider response produces. Effects are read by position, so their
 * order follows the order of the actions.
 */
package ru.evtatia.sdk.auth.features

import android.net.Uri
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
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.ErrorOauthFailed
import ru.evtatia.sdk.auth.api.signIn.model.LoginProcessEnterPhone
import ru.evtatia.sdk.auth.api.signIn.model.ProcessFinished
import ru.evtatia.sdk.auth.api.signIn.model.ProcessSelectAccount
import ru.evtatia.sdk.auth.api.signIn.model.RegistrationProcessEnterPhone
import ru.evtatia.sdk.auth.loading.AuthLoading.Action
import ru.evtatia.sdk.auth.loading.AuthLoading.Effect
import ru.evtatia.sdk.auth.loading.AuthLoading.State
import ru.evtatia.sdk.auth.loading.di.AuthLoadingModule
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin

/** The first screen of a sign-in: which step each process starts at, and social sign-in answers. */
@RunWith(RobolectricTestRunner::class)
class AuthLoadingTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own backend fake and
     * accounts do not carry over.
     */
    private val service = Service()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Only the process type varies, and the other fields are fixed.
     */
    private fun config(processType: Config.ProcessType) =
        Config(Config.Origin.WALLET, "Пример", processType, serviceId = "service", applicationId = "app", versionName = "1.0")

    /**
     * Wires the interactor and the factory as the module does, with the config passed as an
     * already initialized Lazy.
     */
    private fun TestScope.loading(processType: Config.ProcessType): FeatureRun<State, Action, Effect> {
        val module = AuthLoadingModule()
        val factory = module.provideAuthLoadingViewModelFactory(
            module.provideAuthLoadingInteractor(service.repository), lazyOf(config(processType))
        )
        return FeatureRun(factory, backgroundScope)
    }

    @Test
    fun `each process starts at its own step`() = runTest {
        service.backend.addAccount("user@mail.example")
        // Two loads on one run put two effects on its list, read back in order below, while
        // enrollment gets its own run.
        val login = loading(Config.ProcessType.LOGIN)
        login.model.handleAction(Action.Load(isForcedRegistration = false))
        login.model.handleAction(Action.Load(isForcedRegistration = true))
        val enrollment = loading(Config.ProcessType.ENROLLMENT)
        enrollment.model.handleAction(Action.Load(isForcedRegistration = false))
        runCurrent()

        val (loginStep, registrationStep) = login.effects
        // A plain login load starts at phone entry and is flagged as a forced login.
        assertTrue(((loginStep as Effect.ShowLogin).process is LoginProcessEnterPhone) && loginStep.isForceLogin)
        // A forced registration starts at the registration phone step instead.
        assertTrue((registrationStep as Effect.ShowRegistration).process is RegistrationProcessEnterPhone)
        // Enrollment starts by selecting among the backend's accounts, here the one added above.
        val select = (enrollment.effects.single() as Effect.ShowEnrollment).process as ProcessSelectAccount
        assertEquals(ProcessType.ENROLLMENT, select.processType)
        assertEquals(listOf("user@mail.example"), select.accounts.map { it.email })
    }

    @Test
    fun `a social sign-in goes on with the provider's code, and the service ends one without a code`() = runTest {
        val account = service.backend.addAccount("user@mail.example")
        // A Sber login first yields a social-auth effect whose Sber parameters carry a state
        // value, which is sent back in the redirect below.
        val run = loading(Config.ProcessType.LOGIN_SBER)
        run.model.handleAction(Action.Load(isForcedRegistration = false))
        runCurrent()
        val process = (run.effects.single() as Effect.ShowSocialAccountAuth).process
        val state = (process.oauthCodeParameters as SberOauthCodeParameters).state

        // The redirect carries a code the backend issued for the account and the same state, so
        // the process finishes with a token for that account.
        val code = service.backend.issueOauthCode(OauthServiceProvider.SBER, account.uid)
        run.model.handleAction(Action.HandleSberIdResponse(process, Uri.parse("app://sber?code=$code&state=$state"), null))
        runCurrent()
        val finished = (run.effects[1] as Effect.ShowEnrollment).process as ProcessFinished
        assertEquals(account, SignInBackendLogin.tokens[finished.accessToken])

        // VK ID: its silent token is the code, good only with the device's uuid.
        val vk = service.backend.startProcess(ProcessType.LOGIN, SignInBackend.Step.ENTER_OAUTH_CODE, OauthServiceProvider.VK)
        // The VK process is built by hand from the backend's process at the code step, reusing its
        // oauth state.
        val vkProcess = LoginProcessEnterOauthCode(vk.id, vk.expireAt, OauthServiceProvider.VK, VkOauthCodeParameters("vk", vk.oauthState!!))
        val vkCode = service.backend.issueOauthCode(OauthServiceProvider.VK, account.uid)
        // With uuid null, the process ends as ProcessFailed with an oauth error for VK, delivered
        // through ShowEnrollment as the third effect.
        run.model.handleAction(Action.HandleVkIdResponse(vkProcess, vkCode, uuid = null, redirectUrl = "app://vk"))
        runCurrent()
        assertEquals(
            ProcessFailed(vk.id, vk.expireAt, ErrorOauthFailed(OauthServiceProvider.VK)),
            (run.effects[2] as Effect.ShowEnrollment).process
        )
    }
}
