/*
 * Shows a scrolling list of device signals, built once in onCreate by collectSignals, followed by
 * the latest sample of each sensor channel, refreshed every SAMPLE_MILLIS. Background work runs on
 * session, whose SupervisorJob keeps one failing launch from cancelling the others. That work is
 * the sensor worker, the open report, and a job that recomputes the application hash, swaps it
 * into the list and posts the whole map as a metric. onDestroy hands the queued reports and a
 * sensor close task to a SessionController on the same scope.
 */
package ru.evtatia.sdk.example

import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import device.probe.AppInfoCollector
import device.probe.ApplicationHashCollector
import device.probe.AudioModeSignal
import device.probe.AudioSignalListener
import device.probe.CellInfoProvider
import device.probe.DeviceInfoSignal
import device.probe.DisplayHolder
import device.probe.DisplayInfoProbe
import device.probe.FocusScheduler
import device.probe.GpsStatusCollector
import device.probe.InstallerPackageProbe
import device.probe.LocationAltitudeSignal
import device.probe.LocationAttributeCollector
import device.probe.MultiSignalCollector
import device.probe.PhoneCallProbe
import device.probe.ProbeBase
import device.probe.ProbeUtil
import device.probe.SafetyNetCallback
import device.probe.ScreenStateObserver
import device.probe.ScreenshotDetector
import device.probe.ServiceStateMonitor
import device.probe.SimCardProbe
import device.probe.TaskRunner
import device.probe.VerifyAppsCheck
import device.probe.VpnAppsSignal
import device.probe.WifiInfoProbe
import config.EndpointConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metrics.MetricSender
import okhttp3.OkHttpClient
import ru.fp.sdk.corext.ActionQueue
import ru.fp.sdk.corext.BroadcastRegistrar
import ru.fp.sdk.corext.CloseAction
import ru.fp.sdk.corext.DateLabel
import ru.fp.sdk.corext.EventLog
import ru.fp.sdk.corext.EventReporter
import ru.fp.sdk.corext.EventSink
import ru.fp.sdk.corext.NetworkModule
import ru.fp.sdk.corext.ReportDispatcher
import ru.fp.sdk.corext.ReportSettings
import ru.fp.sdk.corext.SensorApp
import ru.fp.sdk.corext.SensorChannel
import ru.fp.sdk.corext.SensorCollector
import ru.fp.sdk.corext.SensorRegistry
import ru.fp.sdk.corext.SensorRunner
import ru.fp.sdk.corext.SensorSettings
import ru.fp.sdk.corext.SessionController
import ru.fp.sdk.corext.SessionEvents
import ru.fp.sdk.corext.SessionManager
import ru.fp.sdk.corext.SessionState
import ru.fp.sdk.corext.SuspendWorker
import ru.sber.platform.clickstream.clickstreamlite.internal.models.ClickstreamPayload
import ru.sber.platform.clickstream.server.ClickstreamServer
import shared.ServiceHolder
import zone.bi.mobile.fingerprint.api.FingerprintConfig
import zone.bi.mobile.fingerprint.api.FingerprintParams
import zone.bi.mobile.fingerprint.api.FingerprintType

/**
 * The "device signals" entry: runs the device.probe collectors as the SDK wires them and shows
 * each signal's value or its failure. It also starts the package install/removal log, and runs
 * the fingerprint session's ru.fp.sdk.corext workers while it is open: the motion sensor channels
 * (their latest samples shown), the screen's report, the signals posted as a metric, and the
 * session's shutdown when it closes.
 */
class DeviceSignalsActivity : ComponentActivity() {
    /**
     * onDestroy launches the closing work on this scope, so the scope must still be active at that
     * point.
     */
    private val session = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Shared with SensorRegistry; the sampling loop casts every value to SensorChannel, so only
     * channels may be stored here.
     */
    private val channels = ConcurrentHashMap<Any, Any>()
    /**
     * Built during construction, before onCreate, with the activity itself as the SensorApp
     * context.
     */
    private val sensors = SensorCollector(
        SensorApp(this), SensorRegistry(SensorSettings(SensorManager.SENSOR_DELAY_UI, 8), channels), SensorRunner(session)
    )
    /**
     * Compose state: each assignment from the sampling loop recomposes the sample lines.
     */
    private var samples by mutableStateOf(emptyList<String>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called with the application context, which startPackageEvents compares against to
        // register the receivers once per process.
        startPackageEvents(applicationContext)
        // Collected synchronously on the main thread; a snapshot list, so the hash job's later
        // replacement of one entry shows up.
        val signals = collectSignals(this).toMutableStateList()
        session.launch { SuspendWorker(sensors, 1).invoke(null) }
        // Gets the shared reporter, so its reports are still in the queue that onDestroy drains.
        session.launch { ReportDispatcher(reporter, true, TAG, "open").invoke(this) }
        session.launch {
            // The hash is computed by a task the collector queued on the collectors' executor: once it has run, it shows.
            withContext(TaskRunner.executor.asCoroutineDispatcher()) {}
            // Captured because inside the coroutine this is the CoroutineScope.
            val context = this@DeviceSignalsActivity
            // Uses the same per-application ProbeUtil as the first collection; attempt turns a
            // throw or null into text instead of failing the job.
            val hash = FingerprintType.ApplicationMD5.name to attempt { ApplicationHashCollector(context, store(context)).collectPayload().toString() }
            // signals is snapshot state read by the UI, so it is changed on Main; the map is taken
            // there too, so it includes the new hash.
            val collected = withContext(Dispatchers.Main) {
                // Relies on collectSignals having listed an entry with this name; with none,
                // indexOfFirst gives -1 and the assignment throws.
                signals[signals.indexOfFirst { it.first == hash.first }] = hash
                // If two signals share a name, toMap keeps the later one.
                signals.toMap()
            }
            // The server is only referenced inside the lambda, so the lazy metricServer starts
            // only if EndpointConfig calls it.
            val sender = MetricSender(NetworkModule(OkHttpClient()), EndpointConfig.fromSettings(context) { metricServer.url })
            // The payload is named device_signals and carries the name-to-value map collected
            // above.
            SuspendWorker(ServiceHolder(sender), 2).invoke(ClickstreamPayload("device_signals", collected))
        }
        // Runs in lifecycleScope, so this loop ends with the activity, unlike the session jobs.
        lifecycleScope.launch {
            while (true) {
                // One line per channel, its kind and the last sample's values joined, or the
                // no-data text before any sample. ConcurrentHashMap does not keep insertion order,
                // so the lines may not follow registration order.
                samples = channels.values.map { (it as SensorChannel).run { "$kind: ${sampler.samples.lastOrNull()?.values?.joinToString() ?: "нет данных"}" } }
                // 500 ms between refreshes.
                delay(SAMPLE_MILLIS)
            }
        }
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                        // Signal rows come first, then the sensor lines, each with 2 dp vertical
                        // padding.
                        Text(stringResource(R.string.device_signals_title), style = MaterialTheme.typography.headlineSmall)
                        (signals.map { (name, value) -> "$name: $value" } + samples).forEach { Text(it, Modifier.padding(vertical = 2.dp)) }
                    }
                }
            }
        }
    }

    /** The session ends with the screen: the reports made go to the log, the sensor channels stop. */
    override fun onDestroy() {
        super.onDestroy()
        // generateSequence stops at the first null from poll, so every report queued at this
        // moment is taken out of the shared reporter.
        val pending = SessionState(SessionEvents(MutableStateFlow(generateSequence { reporter.reports.poll() }.toList())))
        // The only closing task: stopping the sensor collector.
        val tasks = listOf<suspend () -> Unit>({ CloseAction(sensors, 1).invoke() })
        // The completion callback writes "session closed" under TAG; the session scope is passed
        // in for the controller's work.
        val closing = SessionController(
            MutableStateFlow(SessionManager(log, pending)), MutableStateFlow(tasks), ActionQueue(),
            { DateLabel.info(TAG, 4, "session closed", null) }, session
        )
        // The launch outlives the activity because session is never cancelled here.
        session.launch { SuspendWorker(closing, 0).invoke(this) }
    }

    /**
     * Registers the two package broadcast receivers at most once for a given context.
     */
    private fun startPackageEvents(context: Context) {
        // Identity check against a companion field that lives for the process, so a new activity
        // with the same application context registers nothing again.
        if (packageEventsContext === context) return
        packageEventsContext = context
        // Registered from lifecycleScope; the two registrars differ only in their last argument.
        lifecycleScope.launch {
            BroadcastRegistrar(ActionQueue(), context, Dispatchers.Default, 0).registerReceiver()
            BroadcastRegistrar(ActionQueue(), context, Dispatchers.Default, 1).registerReceiver()
        }
    }

    companion object {
        /**
         * Process-wide; it holds the application context, not an activity.
         */
        private var packageEventsContext: Context? = null
        /**
         * One ProbeUtil per application context; it is a WeakHashMap, so an entry can go once its
         * key is no longer referenced elsewhere.
         */
        private val stores = java.util.WeakHashMap<Context, ProbeUtil>()
        /**
         * Location cache age, passed to both FingerprintParams and FingerprintConfig.
         */
        private const val LOCATION_CACHE_MILLIS = 60_000L
        private const val SAMPLE_MILLIS = 500L
        private const val TAG = "DeviceSignals"

        /** The fingerprint SDK's reporter (each event key reported once) and its log, which outlive a session. */
        val reporter = EventReporter(ReportSettings(setOf(3))).apply { readySignal.value = true }
        /**
         * Shared across sessions, like reporter, and handed to the SessionManager on close.
         */
        val log = EventLog(EventSink())

        /** The metric stand-in the session posts to, unless the "clickstream_url" setting names another. */
        val metricServer by lazy { ClickstreamServer().start() }

        /**
         * Keyed by applicationContext, so an activity and its application share one ProbeUtil;
         * synchronized because both Main and session threads call it.
         */
        private fun store(context: Context) = synchronized(stores) { stores.getOrPut(context.applicationContext) { ProbeUtil() } }

        /** Each signal's name, and its value or "ошибка: …" when it can't be had. */
        fun collectSignals(context: Context): List<Pair<String, String>> {
            // Nullable casts: a missing service is passed on as null to the probes that take it.
            val location = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val params = FingerprintParams(LOCATION_CACHE_MILLIS)
            // One store for every probe in this collection.
            val store = store(context)
            // Local helper building a LocationAttributeCollector for one kind; the kinds are
            // passed as given.
            fun field(kind: Int) = LocationAttributeCollector(context, store, location, params, kind)
            // The list order is the order of the rows on screen.
            val probes = mutableListOf<ProbeBase>(
                AppInfoCollector(context),
                ApplicationHashCollector(context, store),
                InstallerPackageProbe(context),
                DeviceInfoSignal(FingerprintType.IpV4Address, 14),
                DeviceInfoSignal(FingerprintType.IpV6Address, 0),
                DeviceInfoSignal(FingerprintType.Locale, 3),
                DeviceInfoSignal(FingerprintType.DstOffset, 5),
                DeviceInfoSignal(FingerprintType.DeviceModel, 6),
                DeviceInfoSignal(FingerprintType.Manufacturer, 12),
                DeviceInfoSignal(FingerprintType.Uptime, 7),
                DeviceInfoSignal(FingerprintType.TimeZoneOffset, 8),
                DeviceInfoSignal(FingerprintType.OsName, 9),
                DeviceInfoSignal(FingerprintType.SdkVersion, 11),
                DisplayInfoProbe(DisplayHolder(context)),
                MultiSignalCollector(
                    ProbeUtil.setOf(FingerprintType.values()), context, store, params, location,
                    field(7), field(2), field(3), LocationAltitudeSignal(context, store, location, FingerprintConfig(LOCATION_CACHE_MILLIS)),
                    field(5), field(6), field(4), field(1), GpsStatusCollector(location), field(0)
                ),
                PhoneCallProbe(context).apply { onStart() },
                SimCardProbe(store, telephony),
                VpnAppsSignal(context.packageManager, store),
                WifiInfoProbe(wifi, 0),
                WifiInfoProbe(wifi, 1),
                WifiInfoProbe(wifi, 2),
            )
            // start may throw; its message is kept to replace the ScreenshotDetector row's own
            // error.
            val screenshots = try {
                ScreenshotDetector.start(context)
                null
            } catch (e: Exception) {
                "ошибка: ${e.message}"
            }
            // Added after the start attempt, whatever its outcome.
            probes += ScreenshotDetector(FingerprintType.ScreenshotCount)
            // A throw from one probe becomes that row's "ошибка: …" text, so the rest are still
            // collected.
            val shown = probes.map { probe ->
                probe.type.name to try {
                    probe.collectPayload().toString()
                } catch (e: Exception) {
                    // If start failed with "denied", the row shows "ошибка: denied" even when the
                    // probe's own message differs.
                    if (probe is ScreenshotDetector && screenshots != null) screenshots else "ошибка: ${e.message}"
                }
            }.toMutableList()
            // With no telephony service, let yields null and the row reads "нет данных".
            shown += "ServiceState" to attempt { telephony?.let { ServiceStateMonitor(context, it).getServiceState()?.toString() } }
            // Only the number of cells is shown.
            shown += "CellInfo" to attempt { telephony?.let { CellInfoProvider(context, 0).fetchCellInfo(it).size.toString() } }
            // Non-null cast: this throws if the audio service is missing, and it is not wrapped in
            // attempt.
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            shown += "AudioState" to AudioModeSignal(audio).state.toString()
            // Read once for its screenOn value, then released.
            val screen = ScreenStateObserver(context, audio, FocusScheduler())
            // An empty listener; screenOn is read right after it is added.
            screen.addListener(AudioSignalListener { })
            shown += "ScreenOn" to screen.screenOn.toString()
            // Released right away, so no listener stays attached after collection.
            screen.release()
            // Kept in a variable so its result can be read after the check runs.
            val verifyApps = SafetyNetCallback(context)
            // Runs the check, then reads the result; a null result gives "нет данных".
            shown += "VerifyApps" to attempt {
                VerifyAppsCheck(verifyApps).run()
                verifyApps.result?.toString()
            }
            // Rows in order: probes, then service state, cells, audio, screen and verify-apps.
            return shown
        }

        /**
         * Common fallback: null becomes "нет данных" and an exception becomes "ошибка: " with its
         * message.
         */
        private fun attempt(read: () -> String?): String =
            try {
                read() ?: "нет данных"
            } catch (e: Exception) {
                "ошибка: ${e.message}"
            }
    }
}
