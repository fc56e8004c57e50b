/*
 * Robolectric tests for device signals and event reporting. Package broadcasts are expected to be
 * logged with a distinct message per event. DeviceSignalsActivity, opened from the launcher, must
 * show gyroscope readings, send a metric, report and close its session when destroyed.
 * ReportDispatcher must report through an EventReporter only when its ReportSettings allow it,
 * waiting for readySignal where required. The screen tests poll with real-time deadlines while
 * idling the main looper, because their work finishes asynchronously.
 */
package ru.fp.sdk.corext

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import ru.evtatia.sdk.example.DeviceSignalsActivity
import ru.evtatia.sdk.example.LauncherActivity
import ru.evtatia.sdk.example.Start

@RunWith(RobolectricTestRunner::class)
class CorextTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun logsPackageInstallsAndRemovals() {
        // The screen is set up first, and the test expects its work to log the broadcasts that
        // follow.
        val screen = Robolectric.buildActivity(DeviceSignalsActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The package: URI carries the package name that the log messages are expected to end
        // with.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.added")))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:org.example.removed")))
        ShadowLooper.idleMainLooper()

        // Finds the first log message that ends with the package name.
        fun logOf(packageName: String) = ShadowLog.getLogs().firstOrNull { it.msg.endsWith(packageName) }
        val deadline = System.currentTimeMillis() + 5_000
        // The logs may come later than the broadcasts, so the test polls for up to 5 s of real
        // time.
        while ((logOf("org.example.added") == null || logOf("org.example.removed") == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val added = logOf("org.example.added")!!
        val removed = logOf("org.example.removed")!!
        // What comes before the package name must differ, so an install and a removal are logged
        // differently.
        assertNotEquals(added.msg.removeSuffix("org.example.added"), removed.msg.removeSuffix("org.example.removed"))
        screen.destroy()
    }

    @Test
    fun theDeviceSignalsScreenRunsTheFingerprintSession() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        // Registers a gyroscope so the screen has a sensor to listen to.
        shadowOf(sensorManager).addSensor(gyroscope)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Each call opens a new screen through the launcher entry with this title.
        fun open(): ActivityController<DeviceSignalsActivity> {
            LauncherActivity.entries.single { it.title == "Сигналы устройства" }.open(launcher.get())
            return Robolectric.buildActivity(DeviceSignalsActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        }
        // Polls for up to 10 s, sleeping 10 ms of real time and running 20 ms of looper time per
        // round, then asserts once more.
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            }
            assertTrue(done())
        }

        val screen = open()
        // Waits until a sensor listener is registered and the metric server has received
        // something.
        await { shadowOf(sensorManager).listeners.isNotEmpty() && DeviceSignalsActivity.metricServer.received.isNotEmpty() }
        // A gyroscope reading of 1, 2, 3 with timestamp 1.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(1f, 2f, 3f)).setTimestamp(1).build())
        // The reading must appear among the screen's visible texts in this format.
        await { "GYROSCOPE: 1.0, 2.0, 3.0" in Start.texts(screen.get().window.decorView) }
        val metric = DeviceSignalsActivity.metricServer.received.last()
        assertEquals("device_signals", metric.name)
        assertEquals("Android", metric.properties["OsName"])
        await { DeviceSignalsActivity.reporter.reports.isNotEmpty() }
        screen.destroy()
        // A second screen is opened and destroyed at once, so two sessions should close.
        open().destroy()
        await { ShadowLog.getLogs().count { it.msg == "session closed" } == 2 }
        // Every sensor listener must be unregistered once both screens are gone.
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
        // Across both screens the log's sink must hold one submitted event, labelled "open".
        assertEquals(listOf("open"), DeviceSignalsActivity.log.sink.submitted.map { (it as ReportEvent).label })
        launcher.destroy()
    }

    @Test
    fun reportRulesFollowReadinessSettingsAndNotify() = runBlocking {
        // Settings holding 3 and a ready reporter. With false as the second argument, each of the
        // two dispatches is reported.
        val everyCall = EventReporter(ReportSettings(setOf(3))).apply { readySignal.value = true }
        repeat(2) { ReportDispatcher(everyCall, false, "screen", "open").invoke(this) }
        assertEquals(2, everyCall.reports.size)

        val notAllowed = EventReporter(ReportSettings(setOf(1))).apply { readySignal.value = true }
        // With the flag true and settings holding 1 instead of 3, nothing is reported.
        ReportDispatcher(notAllowed, true, "screen", "open").invoke(this)
        assertTrue(notAllowed.reports.isEmpty())

        val waiting = EventReporter(ReportSettings(setOf(3)))
        val job = launch { ReportDispatcher(waiting, true, "screen", "open").invoke(this) }
        // runBlocking uses one thread, so yield lets the launched dispatch run until it suspends
        // waiting for readiness.
        yield()
        assertTrue(waiting.reports.isEmpty())
        waiting.readySignal.value = true
        // Once readySignal is true, the suspended dispatch resumes and reports exactly once.
        job.join()
        assertEquals(1, waiting.reports.size)
    }
}
