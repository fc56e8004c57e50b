/*
 * Runs one of four suspend jobs chosen by kind, casting the untyped payload and argument to what
 * that job expects: shutting a session down, setting up sensor channels, posting a clickstream
 * payload as JSON, or wiring an observer to a producer channel. A kind that does not match its
 * payload or argument fails with ClassCastException.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import buffer.SampleBuffer
import callbacks.ScopeCallback
import config.EndpointConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import metrics.MetricSender
import kotlinx.coroutines.channels.awaitClose
import observe.ChangeObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.sber.platform.clickstream.clickstreamlite.internal.models.ClickstreamPayload
import shared.ServiceHolder

class SuspendWorker(private val payload: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    // The kind selects which payload type this worker handles
    override suspend fun invoke(arg: Any?) { when(kind) { 0 -> runFirst(arg as CoroutineScope); 1 -> runSensors(); 2 -> runMetric(arg as ClickstreamPayload); else -> runObserver(arg as kotlinx.coroutines.channels.ProducerScope<Any?>) } }

    /**
     * Submits pending event items to the log sink, launches one child job per task in the given
     * scope, drains the queue, waits for all jobs, runs the listener block on the main dispatcher,
     * then cancels the session scope.
     */
    private suspend fun runFirst(scope: CoroutineScope) {
        val session = payload as SessionController
        val m = session.sessionManager.value
        m.log.sink.submit(m.state.events.items.value)
        val items = session.tasks.value
        val jobs = items.map { r -> scope.launch(block = LaunchBlock(r, null, 21)) }
        session.queue.drain()
        jobs.joinAll()
        withContext(Dispatchers.Main.immediate, ContextBlock(session.listener, null, 12))
        // Cancelling comes after the listener block, so that block still runs while the session
        // scope is alive.
        session.scope.cancel()
    }

    /**
     * Fetches sensors on the main dispatcher, wraps each in a sampler and a 57-slot buffer,
     * registers the channels in the registry by kind, then posts a follow-up block to the runner.
     */
    private suspend fun runSensors() {
        val holder = payload as SensorCollector
        val c = holder.app
        val ctx = c.context as Context
        // Without a SensorManager the method returns having registered nothing.
        val mgr = ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensors = withContext(Dispatchers.Main.immediate, ContextBlock(mgr, null, 9)) as List<Sensor>
        // An empty list ends here, so nothing is registered or posted.
        if (sensors.isEmpty()) return
        val d = holder.registry
        val channels = sensors.map { sensor ->
            val t = when (sensor.type) {
                // Only gyroscope, gravity and linear acceleration are mapped; any other type
                // throws IllegalStateException and aborts setup of every channel.
                Sensor.TYPE_GYROSCOPE -> SensorKind.GYROSCOPE
                Sensor.TYPE_GRAVITY -> SensorKind.GRAVITY
                Sensor.TYPE_LINEAR_ACCELERATION -> SensorKind.ACCELERATION
                else -> throw IllegalStateException("")
            }
            val snap = SensorSampler(t, mgr, sensor, d, d.settings as SensorSettings)
            val disp = SampleBuffer(9, false)
            disp.slots = arrayOfNulls<SamplePoint>(57)
            SensorChannel(t, snap, disp, ArrayList())
        }
        // Keyed by kind, so a later channel of the same kind replaces an earlier one.
        for (p in channels) (d.entries as ConcurrentHashMap<Any, Any>).put(p.kind, p)
        holder.runner.post(LaunchBlock(holder, null, 25))
    }

    /**
     * Serializes the payload to JSON and posts it to the endpoint URL through the transport's
     * OkHttp client, logging any exception under the METRIC tag.
     */
    private suspend fun runMetric(f: ClickstreamPayload) {
        val r = payload as ServiceHolder
        val j = r.sender as MetricSender
        val content = Json.encodeToString(ClickstreamPayload.serializer(), f)
        val cz = j.transport as NetworkModule
        val host = j.endpoint as EndpointConfig
        val req = Request.Builder()
            .url(host.url)
            .post(content.toRequestBody("application/json".toMediaType()))
            .build()
        var code = -1
        var err: Exception? = null
        // execute blocks the calling coroutine's thread; use closes the response after its code is
        // read, and any exception is caught so a failed send does not propagate.
        try { cz.okHttpClient.newCall(req).execute().use { code = it.code } } catch (e: Exception) { err = e }
        if (err != null) { DateLabel.info("METRIC", 12, "METRIC SENT EXCEPTION", err) }
    }

    /**
     * Sets a callback bound to the producer scope as the observer's listener, then suspends until
     * the channel closes, when CloseAction runs with the observer.
     */
    private suspend fun runObserver(b: kotlinx.coroutines.channels.ProducerScope<Any?>) {
        val listener = ScopeCallback(b, 23)
        val observer = payload as ChangeObserver
        observer.listener = listener
        b.awaitClose(CloseAction(observer, 3))
    }
}
