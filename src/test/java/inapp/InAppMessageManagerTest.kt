/*
 * Runs InAppMessageManager under Robolectric with a test dispatcher as Main, so in-app delays pass
 * in virtual time. One test sends a Purchase event and checks that the priority in-app appears
 * only after its 60 000 ms delay, then the plain one on the next event. The other feeds config
 * fetch errors to ConfigErrorHandler and checks the config in force, the cached copy and the
 * session's error flag.
 */
package inapp

import android.app.Activity
import app.inapp.collect.ConfigFlowCoroutine
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.managers.IoScope
import cloud.mindbox.mobile_sdk.managers.UserVisitManager
import cloud.mindbox.mobile_sdk.monitoring.MonitoringInteractor
import cloud.mindbox.mobile_sdk.session.SessionStorageManager
import com.android.volley.ClientError
import com.android.volley.NetworkResponse
import com.android.volley.ServerError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class InAppMessageManagerTest {

    /**
     * Both in-apps answer the same Purchase operation with a 60 000 ms delay, so only the priority
     * flag decides which one shows first.
     */
    private val config = """{"inapps":[
        {"id":"plain","operations":["Purchase"],"delayTime":60000,"text":"Plain"},
        {"id":"priority","operations":["Purchase"],"isPriority":true,"delayTime":60000,"text":"Priority"}]}"""

    private val session = SessionStorageManager()
    private val displayer = InAppMessageViewDisplayer(session)

    /**
     * The same dispatcher runs the manager and the delayed manager, so advancing the test clock
     * drives their delays.
     */
    private fun manager(dispatcher: CoroutineDispatcher) = InAppMessageManager(
        displayer, ConfigFlowCoroutine(session), dispatcher, MonitoringInteractor(), session,
        UserVisitManager(), InAppMessageDelayedManager(dispatcher), System::currentTimeMillis,
    )

    /**
     * Resets Main so a test dispatcher set here does not leak into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun eventShowsChosenInAppAfterItsDelay() {
        val dispatcher = StandardTestDispatcher()
        Dispatchers.setMain(dispatcher)
        runTest(dispatcher) {
            Mindbox.init(RuntimeEnvironment.getApplication(), null)
            IoScope.setConfig(config)
            displayer.onResumeCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
            // runCurrent lets the manager start collecting before the event is sent.
            manager(dispatcher).launchSync()
            runCurrent()

            Mindbox.executeAsyncOperation("Purchase")
            // The delay is shortened by the (real) time spent choosing, far less than this margin.
            advanceTimeBy(50_000)
            runCurrent()
            assertNull(displayer.currentInApp)
            // Another 10 001 ms takes the clock past 60 000 ms, so the delayed in-app is now due.
            advanceTimeBy(10_001)
            runCurrent()
            // The priority in-app is chosen first; once shown, the other one is chosen next time.
            assertEquals("priority", displayer.currentInApp?.id)

            // After dismissing, a new Purchase waits a full 60 001 ms before the plain in-app
            // shows.
            displayer.dismiss()
            Mindbox.executeAsyncOperation("Purchase")
            advanceTimeBy(60_001)
            runCurrent()
            assertEquals("plain", displayer.currentInApp?.id)
        }
    }

    @Test
    fun configFetchErrors() {
        Mindbox.init(RuntimeEnvironment.getApplication(), null)
        IoScope.setConfig("{}")
        // The config in force is empty while a full one is cached in preferences, so each error
        // case shows which of the two survives.
        Mindbox.preferences.edit().putString("IN_APP_CONFIG", config).commit()
        val handler = ConfigErrorHandler(manager(Dispatchers.IO))
        fun response(status: Int) = NetworkResponse(status, ByteArray(0), false, 0, emptyList())

        // A server error keeps the cached config and marks the fetch as failed.
        handler.handleException(EmptyCoroutineContext, ServerError(response(500)))
        assertEquals(config, IoScope.config.value)
        assertTrue(session.configFetchingError)

        // 404: the server has no config, so none stands, in force or cached.
        session.configFetchingError = false
        handler.handleException(EmptyCoroutineContext, ClientError(response(404)))
        assertEquals("", IoScope.config.value)
        assertEquals("", Mindbox.preferences.getString("IN_APP_CONFIG", null))
        assertFalse(session.configFetchingError)
    }
}
