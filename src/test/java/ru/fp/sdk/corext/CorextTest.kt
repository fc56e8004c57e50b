package ru.fp.sdk.corext

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import config.EndpointConfig
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import metrics.MetricSender
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import ru.evtatia.sdk.example.DeviceSignalsActivity
import ru.sber.platform.clickstream.clickstreamlite.internal.models.ClickstreamPayload
import shared.ServiceHolder

@RunWith(RobolectricTestRunner::class)
class CorextTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun logsPackageInstallsAndRemovals() {
        Robolectric.buildActivity(DeviceSignalsActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.added")))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:org.example.removed")))
        ShadowLooper.idleMainLooper()

        fun logOf(packageName: String) = ShadowLog.getLogs().firstOrNull { it.msg.endsWith(packageName) }
        val deadline = System.currentTimeMillis() + 5_000
        while ((logOf("org.example.added") == null || logOf("org.example.removed") == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val added = logOf("org.example.added")!!
        val removed = logOf("org.example.removed")!!
        assertNotEquals(added.msg.removeSuffix("org.example.added"), removed.msg.removeSuffix("org.example.removed"))
    }

    @Test
    fun reportsAnEventOncePerKey() = runBlocking {
        val reporter = EventReporter(ReportSettings(setOf(3))).apply { readySignal.value = true }
        for (label in listOf("open", "open", "close")) ReportDispatcher(reporter, true, "screen", label).invoke(this)
        assertEquals(listOf("open", "close"), reporter.reports.map { it.label })
    }

    @Test
    fun reportRulesFollowReadinessSettingsAndNotify() = runBlocking {
        val everyCall = EventReporter(ReportSettings(setOf(3))).apply { readySignal.value = true }
        repeat(2) { ReportDispatcher(everyCall, false, "screen", "open").invoke(this) }
        assertEquals(2, everyCall.reports.size)

        val notAllowed = EventReporter(ReportSettings(setOf(1))).apply { readySignal.value = true }
        ReportDispatcher(notAllowed, true, "screen", "open").invoke(this)
        assertTrue(notAllowed.reports.isEmpty())

        val waiting = EventReporter(ReportSettings(setOf(3)))
        val job = launch { ReportDispatcher(waiting, true, "screen", "open").invoke(this) }
        yield()
        assertTrue(waiting.reports.isEmpty())
        waiting.readySignal.value = true
        job.join()
        assertEquals(1, waiting.reports.size)
    }

    @Test
    fun postsAReportToTheConfiguredUrl() {
        val bodies = ArrayBlockingQueue<String>(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/clickstream") { exchange ->
            bodies.add(exchange.requestMethod + " " + exchange.requestHeaders.getFirst("Content-Type") + " " +
                exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            app.getSharedPreferences(EndpointConfig.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("clickstream_url", "http://127.0.0.1:${server.address.port}/clickstream").commit()
            val sender = MetricSender(NetworkModule(OkHttpClient()), EndpointConfig.fromSettings(app))
            runBlocking { SuspendWorker(ServiceHolder(sender), 2).invoke(ClickstreamPayload("open", mapOf("screen" to "main"))) }
            assertEquals(
                "POST application/json; charset=utf-8 {\"name\":\"open\",\"properties\":{\"screen\":\"main\"}}",
                bodies.poll(5, TimeUnit.SECONDS)
            )
        } finally {
            server.stop(0)
        }
    }
}
