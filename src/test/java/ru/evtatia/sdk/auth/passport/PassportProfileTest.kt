/*
 * Tests the profile screen's view model through FeatureHarness. It is built with
 * PassportProfileModule over the in-memory account profile repository, with the config given this
 * test's access token. Before each test, the backend is reset, a token is issued for the account
 * it returns, the social bindings are cleared and Main is set to an unconfined test dispatcher.
 * The tests send actions, then read the harness's effects in order and the account shown in the
 * content state. Social binding is driven end to end: the test builds the provider's authorization
 * request and passes its response back in.
 */
package ru.evtatia.sdk.auth.passport

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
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
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterEmail
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.backend.InMemoryAccountProfileRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.backend.SignInBackendSocial
import ru.evtatia.sdk.auth.oauthProvider.OauthProvider
import ru.evtatia.sdk.auth.passport.PassportProfile.Action
import ru.evtatia.sdk.auth.passport.PassportProfile.Effect
import ru.evtatia.sdk.auth.passport.PassportProfile.State
import ru.evtatia.sdk.auth.passport.di.PassportProfileModule
import ru.evtatia.sdk.auth.passport.impl.PassportProfileViewModelFactory
import ru.evtatia.sdk.auth.signin.FeatureHarness
import ru.evtatia.sdk.auth.signin.resetBackend

@RunWith(RobolectricTestRunner::class)
class PassportProfileTest {

    private val config = Config(
        origin = Config.Origin.WALLET, appName = "Security", processType = Config.ProcessType.LOGIN,
        serviceId = "service-1", applicationId = "ru.evtatia.sdk.example", versionName = "1.0",
    )
    /**
     * One ResultData goes to both the logger and the factory, so the tests can read its update
     * flag after actions.
     */
    private val resultData = ResultData()
    /**
     * Assigned in setUp, because the token has to be issued after the backend reset there.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Clears the social bindings kept in SignInBackendSocial, so each test starts with none
        // bound.
        SignInBackendSocial.bound.clear()
        token = SignInBackendLogin.issueToken(resetBackend())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The three optional arguments go straight to the factory; the phone-change test passes all
     * three to open the screen as if returning from that process.
     */
    private fun profile(
        scope: CoroutineScope,
        account: UserAccount? = null,
        processType: ProcessType? = null,
        successMessage: String? = null,
    ): FeatureHarness<State, Action, Effect> {
        val module = PassportProfileModule()
        // The repository and the interactor each get a copy of the config that carries this test's
        // token.
        val interactor = module.providePassportProfileInteractor(InMemoryAccountProfileRepository(config.copy(accessToken = token)), config.copy(accessToken = token))
        val logger = module.providePassportProfileAnalyticsLogger(null, resultData)
        return FeatureHarness(PassportProfileViewModelFactory(resultData, interactor, logger, account, successMessage, processType), scope)
    }

    /**
     * The cast throws unless the screen is in content state, so each read of the account also
     * checks the state.
     */
    private val FeatureHarness<State, Action, Effect>.account get() = (state as State.Content).account

    @Test
    fun `a filled e-mail is changed after a confirmation, the name opens its own screen`() = runTest {
        val screen = profile(backgroundScope)
        assertEquals("ivan@example.ru", screen.account.email.title)

        // The e-mail change needs a confirmation: the first action only asks, and the confirm
        // starts the change process.
        screen.send(Action.ChangeEmail, Action.ConfirmChangeEmail, Action.ChangePassword, Action.ChangeName)

        val next = screen.effects[1] as Effect.ShowNextStep
        assertEquals(Effect.ShowChangeEmailConfirmDialog, screen.effects[0])
        assertTrue(next.process is ChangeProcessEnterEmail)
        // The backend records the next step's process as an e-mail change.
        assertEquals(ProcessType.CHANGE_EMAIL, SignInBackendLogin.processes.getValue(next.process.processId).type)
        assertEquals(Effect.ShowChangePasswordConfirmDialog, screen.effects[2])
        // The name change carries the current display name, or an empty string when there is none.
        assertEquals(Effect.ChangeName(screen.account.displayName.title.orEmpty()), screen.effects[3])
    }

    @Test
    fun `returning from a phone change shows its success once`() = runTest {
        // The account is fetched from a repository over the config without a token, with the token
        // passed explicitly instead.
        val account = InMemoryAccountProfileRepository(config).account(token).getOrThrow()
        val screen = profile(backgroundScope, account, ProcessType.CHANGE_PHONE, "Сохранено")

        // Both effects are sent on creation, with no action sent; the success message comes first.
        assertEquals(listOf(Effect.ShowSuccessMessage("Сохранено"), Effect.ShowChangePhoneSuccessDialog("79001234567")), screen.effects)
        // Returning from a phone change marks the account as updated in the shared ResultData.
        assertTrue(resultData.userAccountWasUpdated)
    }

    @Test
    fun `a social account is bound with the provider's code and unbound after a confirmation`() = runTest {
        val screen = profile(backgroundScope)
        screen.send(Action.StartBindingSocialAccount(OauthServiceProvider.SBER))
        val process = (screen.effects.single() as Effect.OpenSocialAccountService).process
        val parameters = process.oauthCodeParameters as SberOauthCodeParameters
        // Builds the request the provider receives from the binding process's parameters: its
        // client id, state and redirect URI.
        val request = Uri.parse(parameters.authUrl).buildUpon()
            .appendQueryParameter("client_id", parameters.clientId).appendQueryParameter("state", parameters.state)
            .appendQueryParameter("redirect_uri", "evtatia-sdk-auth://sberid/redirect").build()

        // OauthProvider.authorize answers the built request in place of the provider, and its
        // response goes to the screen together with the same redirect URI.
        screen.send(Action.HandleBindSberIdResponse(OauthProvider.authorize(request), "evtatia-sdk-auth://sberid/redirect"))

        assertEquals(Effect.ShowBindSuccessDialog(OauthServiceProvider.SBER), screen.effects[1])
        // After a successful binding, the content state lists the provider as bound.
        assertEquals(listOf(SocialAccount(OauthServiceProvider.SBER)), screen.account.socialAccounts)
        assertTrue(resultData.userAccountWasUpdated)

        // Unbinding also needs a confirmation: the start action only shows the dialog, and the
        // second action removes the binding.
        screen.send(Action.StartUnbindSocialAccount(OauthServiceProvider.SBER), Action.UnbindSocialAccount(OauthServiceProvider.SBER))
        assertEquals(Effect.ShowUnbindSocialAccountDialog(OauthServiceProvider.SBER), screen.effects[2])
        assertEquals(emptyList<SocialAccount>(), screen.account.socialAccounts)
    }

    @Test
    fun `a code the provider did not give for the binding is refused`() = runTest {
        val screen = profile(backgroundScope)
        screen.send(Action.StartBindingSocialAccount(OauthServiceProvider.ESIA))
        // The redirect carries a code the provider never issued and no state, so the binding fails
        // with a social-account auth failure and nothing is bound.
        screen.send(Action.HandleBindEsiaResponse(Uri.parse("evtatia-sdk-auth://esia/redirect?code=forged")))

        assertTrue((screen.effects[1] as Effect.ShowBindErrorDialog).failure is SocialAccountAuthFailure)
        assertEquals(emptyList<SocialAccount>(), screen.account.socialAccounts)
    }
}
