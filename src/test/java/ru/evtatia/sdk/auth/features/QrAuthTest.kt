/*
 * Checks the QR sign-in approval screen and its neighbouring failure and success screens against
 * the in-memory sign-in service. The first two tests render QrAuthInfoController with Compose
 * under Robolectric and act through its buttons. The third drives the view models directly on a
 * test dispatcher and compares their states and emitted effects. A Config carrying an access token
 * issued for the test's account is handed to the screen. The info view model factory is rebuilt
 * from QrAuthInfoModule over the service's repository each time one is needed.
 */
package ru.evtatia.sdk.auth.features

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.backend.SignInBackend.QrStatus
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.auth.qrAuth.failure.di.QrAuthFailureModule
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Action
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Effect
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.State
import ru.evtatia.sdk.auth.qrAuth.info.di.QrAuthInfoModule
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoController
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.auth.qrAuth.success.di.QrAuthSuccessModule
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.march.RuntimeViewModel

/** QR sign-in approval: accept, deny (declined by the worker), and the failures of each step. */
@RunWith(RobolectricTestRunner::class)
class QrAuthTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val service = Service()
    private val user = service.backend.addAccount("user@mail.example")
    /**
     * The config's access token is issued for the account added just above.
     */
    private val config = Config(
        Config.Origin.WALLET, "Пример", Config.ProcessType.LOGIN, serviceId = "service",
        applicationId = "app", versionName = "1.0", accessToken = SignInBackendLogin.issueToken(user)
    )

    /**
     * Builds the interactor from the service's repository first, then the view model factory
     * around it; each call makes a new factory.
     */
    private fun infoFactory() = QrAuthInfoModule().run { provideQrAuthInfoViewModelFactory(provideQrAuthInfoInteractor(service.repository)) }

    /**
     * The view model is created outside setContent, so one instance serves the whole composition;
     * onFailure and onSuccess are passed to the controller and do nothing by default.
     */
    private fun showInfo(processId: String, onFailure: (Any) -> Unit = {}, onSuccess: () -> Unit = {}) {
        @Suppress("UNCHECKED_CAST")
        val model = infoFactory().create(RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
        compose.setContent {
            YooTheme(darkTheme = false) {
                QrAuthInfoController(model, QrAuthRoute.AuthInfo(processId), config, ResourceMapper(compose.activity), onFailure, onSuccess)
            }
        }
    }

    @Test
    fun `the user allows the sign-in of the other device`() {
        // Creates a pending QR request on the backend; the screen is expected to name the
        // requesting device from the description given here.
        val request = service.backend.requestQrAuth("Pixel 8, Москва")
        var succeeded = false
        // The trailing lambda binds to onSuccess, the last parameter, so the flag turns true only
        // when the controller reports success.
        showInfo(request.id) { succeeded = true }

        compose.onNodeWithText("Войти в аккаунт на устройстве: Pixel 8, Москва").assertExists()
        compose.onNodeWithText("Разрешить вход").performClick()
        // The accept runs asynchronously, so the request's status is read only after the success
        // callback has fired.
        compose.waitUntil { succeeded }
        assertEquals(QrStatus.ACCEPTED, request.status)
    }

    @Test
    fun `denying closes the screen and the worker declines the request with the user's token`() {
        // WorkManager is initialized before the deny click with QrAuthDeclineWorker.Factory over
        // this test's repository, so the decline worker it creates acts on the same in-memory
        // backend the request lives in.
        WorkManager.initialize(
            compose.activity,
            Configuration.Builder().setDefaultProcessName(compose.activity.packageName).setWorkerFactory(QrAuthDeclineWorker.Factory(service.repository)).build()
        )
        val request = service.backend.requestQrAuth("Pixel 8")
        val activity = compose.activity
        showInfo(request.id)

        compose.onNodeWithText("Отклонить").performClick()
        // The worker runs on WorkManager's own threads, in real time.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 seconds and lets Compose settle between checks; if the
        // deadline passes, the loop ends and the assert below fails with the actual status.
        while (request.status != QrStatus.DECLINED && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(50)
        }
        assertEquals(QrStatus.DECLINED, request.status)
        // The one deny click both ends the activity with a canceled result and leads to the
        // declined request.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a request over on the service goes to the failure screen, other failures offer a retry`() = runTest {
        // The unconfined dispatcher shares the test's scheduler, so runCurrent runs the coroutines
        // the view models start on Main.
        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        try {
            val run = FeatureRun<State, Action, Effect>(infoFactory(), backgroundScope)
            run.model.handleAction(Action.LoadInfo("unknown"))
            runCurrent()
            // An unknown process id makes loading fail with the processId parameter named;
            // accepting it fails the same way, but into the accept error state.
            assertEquals(State.ErrorInfo(IllegalParametersFailure(listOf("processId"))), run.state())
            run.model.handleAction(Action.Accept("unknown"))
            runCurrent()
            assertEquals(State.ErrorAccept(IllegalParametersFailure(listOf("processId"))), run.state())

            val late = service.backend.requestQrAuth("Pixel 8")
            // Moving the service clock one hour past the request's creation makes both load and
            // accept fail with a rules violation, which leads to the failure screen rather than a
            // retry state.
            service.now = service.now.plusHours(1)
            run.model.handleAction(Action.LoadInfo(late.id))
            run.model.handleAction(Action.Accept(late.id))
            // All four actions run at the next runCurrent: the two failures each emit a
            // failure-screen effect, and Close and Deny each emit a close.
            run.model.handleAction(Action.Close)
            run.model.handleAction(Action.Deny)
            runCurrent()
            // take(2) also checks the order: both failure-screen effects come before the two
            // closes, and the cast throws if either is some other effect.
            assertTrue(run.effects.take(2).all { (it as Effect.ShowFailureScreen).failure is RulesViolationFailure })
            assertEquals(listOf(Effect.CloseScreen, Effect.CloseScreen), run.effects.drop(2))

            // The failure and success screens need no repository; their factories come from their
            // modules with no arguments.
            val failure = FeatureRun<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>(
                QrAuthFailureModule().provideQrAuthFailureViewModelFactory(), backgroundScope
            )
            failure.model.handleAction(QrAuthFailureContract.Action.RetryScan)
            failure.model.handleAction(QrAuthFailureContract.Action.Close)
            val success = FeatureRun<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>(
                QrAuthSuccessModule().provideQrAuthSuccessViewModelFactory(), backgroundScope
            )
            success.model.handleAction(QrAuthSuccess.Action.Close)
            runCurrent()
            // The failure screen's effects come in the order its actions were sent: the scan
            // screen for the retry, then the close.
            assertEquals(listOf(QrAuthFailureContract.Effect.ShowScanScreen, QrAuthFailureContract.Effect.CloseScreen), failure.effects)
            assertEquals(listOf(QrAuthSuccess.Effect.CloseScreen), success.effects)
        } finally {
            Dispatchers.resetMain()
        }
    }
}
