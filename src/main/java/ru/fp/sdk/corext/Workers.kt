package ru.fp.sdk.corext

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/** Actions queued for later; drain() runs them in order. */
class ActionQueue {
    val actions = ConcurrentLinkedQueue<Runnable>()

    fun drain() {
        while (true) (actions.poll() ?: return).run()
    }
}

class NetworkModule(val okHttpClient: OkHttpClient)

/** A session's pending events, its log sink and the tasks to finish when it shuts down. */
class SessionController(
    val sessionManager: MutableStateFlow<SessionManager>,
    val tasks: MutableStateFlow<List<suspend () -> Unit>>,
    val queue: ActionQueue,
    val listener: () -> Unit,
    val scope: CoroutineScope
)

class SessionManager(val log: EventLog, val state: SessionState)

class EventLog(val sink: EventSink)

/** Where a session's events go when it closes. */
class EventSink {
    val submitted = ConcurrentLinkedQueue<Any?>()

    fun submit(items: List<Any?>) {
        submitted.addAll(items)
    }
}

class SessionState(val events: SessionEvents)

class SessionEvents(val items: MutableStateFlow<List<Any?>>)

enum class SensorKind { GYROSCOPE, GRAVITY, ACCELERATION }

/** How often sensors are sampled, and how many samples each channel keeps. */
class SensorSettings(val samplingPeriodUs: Int, val maxSamples: Int)

class SensorApp(val context: Any?)

/** The channels by kind, and their settings. */
class SensorRegistry(val settings: Any?, val entries: Any?)

/** Starts the sampling of the registered channels in [scope]. */
class SensorRunner(private val scope: CoroutineScope) {
    fun post(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }
}

class SensorCollector(val app: SensorApp, val registry: SensorRegistry, val runner: SensorRunner)

class SamplePoint(val time: Long, val values: FloatArray)

/** Listens to one sensor and keeps its latest samples. */
class SensorSampler(
    val kind: SensorKind,
    val manager: SensorManager,
    val sensor: Sensor,
    val registry: SensorRegistry,
    val settings: SensorSettings
) : SensorEventListener {
    val samples = ConcurrentLinkedQueue<SamplePoint>()

    fun start() {
        manager.registerListener(this, sensor, settings.samplingPeriodUs)
    }

    fun stop() {
        manager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        samples.add(SamplePoint(event.timestamp, event.values.clone()))
        while (samples.size > settings.maxSamples) samples.poll()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}

class SensorChannel(val kind: SensorKind, val sampler: SensorSampler, val buffer: buffer.SampleBuffer, val listeners: ArrayList<Any?>)

/** Closing an observer's flow drops its listener; closing a sensor collector stops its channels. */
class CloseAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) {
            (target as observe.ChangeObserver).listener = null
        } else {
            @Suppress("UNCHECKED_CAST")
            val channels = ((target as SensorCollector).registry.entries as ConcurrentHashMap<Any, Any>).values
            channels.forEach { (it as SensorChannel).sampler.stop() }
        }
    }
}

/** Coroutine bodies: 21 runs a session task, 25 starts the sensor channels. */
class LaunchBlock(private val target: Any?, private val argument: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 21) {
            (target as suspend () -> Unit)()
        } else {
            ((target as SensorCollector).registry.entries as ConcurrentHashMap<Any, Any>).values
                .forEach { (it as SensorChannel).sampler.start() }
        }
    }
}

/** Main-thread bodies: 12 tells the session listener it closed, 9 lists the motion sensors. */
class ContextBlock(private val target: Any?, private val argument: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 12) {
            return (target as () -> Unit)()
        }
        val manager = target as SensorManager
        return listOf(Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GRAVITY, Sensor.TYPE_LINEAR_ACCELERATION)
            .mapNotNull { manager.getDefaultSensor(it) }
    }
}
