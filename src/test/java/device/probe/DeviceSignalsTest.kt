/*
 * Drives the device-signal probes under Robolectric, setting inputs through shadows of the
 * platform managers before reading results. One test opens the signals screen from the launcher
 * and polls its texts. The others call single probes to check cache windows, when service state is
 * fetched again, call direction from phone-state broadcasts and Wi-Fi channel numbers.
 */
package device.probe

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo
import ru.evtatia.sdk.example.DeviceSignalsActivity
import ru.evtatia.sdk.example.LauncherActivity
import ru.evtatia.sdk.example.Start
import zone.bi.mobile.fingerprint.api.FingerprintParams

@RunWith(RobolectricTestRunner::class)
class DeviceSignalsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun connectWifi(frequency: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setFrequency(frequency)
        // The SSID is stored quoted, yet the screen must show "SSID: home", so the quotes are
        // stripped on the way.
        shadowOf(info).setSSID("\"home\"")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /**
     * A GPS fix the screen is expected to show with six-decimal coordinates, altitude 150.7 cut to
     * 150, and timestamp 1000.
     */
    private fun fix(latitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        longitude = 37.62
        altitude = 150.7
        time = 1_000L
    }

    /**
     * Registers a service for the android.net.VpnService action under the package; that is what
     * the VPN app list is expected to find.
     */
    private fun addVpnApp(packageName: String) =
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent("android.net.VpnService"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { this.packageName = packageName } }
        )

    @Test
    fun theLauncherEntryShowsTheCollectedSignals() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 2437 MHz must show as channel 6, and the ready SIM in slot 0 as SimCard: 1.
        connectWifi(2437)
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(55.75))
        @Suppress("DEPRECATION")
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        addVpnApp("org.example.vpn")

        // The entry is found by its title, and the intent it starts builds the signals screen, so
        // the screen gets what the launcher sends.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        LauncherActivity.entries.single { it.title == "Сигналы устройства" }.open(launcher)
        val intent = shadowOf(launcher).nextStartedActivity
        val screen = Robolectric.buildActivity(DeviceSignalsActivity::class.java, intent).setup().get()
        // The application hash is computed in the background and shown once it is ready.
        val hash = Regex("ApplicationMD5: [0-9a-f]{32}")
        // Polls for up to 10 seconds, idling the main looper every 10 ms so results posted from
        // background work reach the views.
        val deadline = System.currentTimeMillis() + 10_000
        while (Start.texts(screen.window.decorView).none(hash::matches) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }

        val shown = Start.texts(screen.window.decorView)
        assertTrue("$shown", shown.any(hash::matches))
        for (line in listOf("WifiChannel: 6", "SSID: home", "SimCard: 1", "InstallationSource: com.android.vending",
                "VpnApps: org.example.vpn", "OsName: Android", "PhoneCallDirection: 0", "AudioState: 2")) {
            assertTrue("$line in $shown", line in shown)
        }
        val snapshot = shown.single { it.startsWith("LocationSnapshot: ") }
        for (part in listOf("Latitude=55.750000", "Longitude=37.620000", "Altitude=150", "GpsStatus=0", "Timestamp=1000")) {
            assertTrue("$part in $snapshot", part in snapshot)
        }
        assertTrue(shown.any { it.startsWith("ScreenshotCount: ошибка") })
    }

    @Test
    fun cachedValuesLastTheirWindow() {
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY)
        val sim = SimCardProbe(ProbeUtil(), telephony)
        assertEquals("1", sim.collect())
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_ABSENT)
        // The SIM is absent now, yet "1" comes back from the cache; the VPN list below likewise
        // ignores the second app.
        assertEquals("1", sim.collect())

        addVpnApp("org.example.vpn")
        val vpn = VpnAppsSignal(app.packageManager, ProbeUtil())
        assertEquals("org.example.vpn", vpn.collect())
        addVpnApp("org.example.other")
        assertEquals("org.example.vpn", vpn.collect())

        // A location field keeps its cached value while location is off, for the window it is given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1.5))
        // With 2 as the last argument both collectors return the latitude; they differ only in the
        // window given by FingerprintParams, 60 000 ms against 0.
        val kept = LocationAttributeCollector(app, ProbeUtil(), location, FingerprintParams(60_000), 2)
        val expired = LocationAttributeCollector(app, ProbeUtil(), location, FingerprintParams(0), 2)
        assertEquals("1.500000", kept.collect())
        assertEquals("1.500000", expired.collect())
        // With GPS off, kept answers from its cache within its window, while expired has a zero
        // window and throws ProbeException.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertEquals("1.500000", kept.collect())
        assertThrows(ProbeException::class.java) { expired.collect() }
    }

    @Test
    fun serviceStateIsReusedForASecondAndItsListenerThreadEnds() {
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY)
        val current = ServiceState()
        shadowOf(telephony).setServiceState(current)
        val monitor = ServiceStateMonitor(app, telephony)
        val stored = ServiceState()
        // A stored state with a fresh timestamp is returned as is.
        monitor.serviceState = stored
        monitor.lastUpdateMillis = System.currentTimeMillis()
        assertSame(stored, monitor.getServiceState())

        // Backdated by 2 seconds, the stored state is older than a second, so the monitor takes
        // the telephony manager's current state.
        monitor.lastUpdateMillis -= 2_000
        assertSame(current, monitor.getServiceState())
        // The fetch starts a listener thread, which must end within 10 seconds.
        monitor.thread.join(10_000)
        assertFalse(monitor.thread.isAlive)
    }

    @Test
    fun callDirectionSticksForFifteenMinutes() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val probe = PhoneCallProbe(app).apply { onStart() }
        // Sends a phone-state broadcast and idles the main looper so it is delivered before the
        // next check.
        fun phoneState(state: String) {
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
            ShadowLooper.idleMainLooper()
        }

        // Off-hook with no ringing before it reads as 2, and 2 stays after the call ends.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        audio.mode = AudioManager.MODE_IN_CALL
        assertEquals(2, probe.collect())
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        audio.mode = AudioManager.MODE_NORMAL
        assertEquals(2, probe.collect())
        // A call time 16 minutes back is past the 15-minute window, so the direction falls to 0;
        // ringing then off-hook reads as 1.
        probe.callTime = Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16))
        assertEquals(0, probe.collect())

        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        audio.mode = AudioManager.MODE_IN_CALL
        assertEquals(1, probe.collect())
        probe.onStop()
    }

    @Test
    fun wifiChannelComesFromFrequency() {
        // 2.4 GHz channels sit 5 MHz apart from 2412 for channel 1, so 2462 is 11, with 2484 as
        // channel 14; 5 GHz channels count 5 MHz steps from 5000, so 5180 is 36, and 5000 itself
        // yields 0.
        val channels = mapOf(2412 to "1", 2462 to "11", 2484 to "14", 5180 to "36", 5500 to "100", 5785 to "157",
            5825 to "165", 5000 to "0")
        for ((frequency, channel) in channels) {
            connectWifi(frequency)
            assertEquals("$frequency MHz", channel, WifiInfoProbe(wifi, 0).collect())
        }
    }
}
