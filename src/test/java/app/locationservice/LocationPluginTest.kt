/*
 * Robolectric tests drive the location plugin's method channel through a host activity. start()
 * creates the location service and registers its binder with the shadow application, so that
 * binding from the activity connects to this instance. It then builds the activity and idles the
 * main looper. call() sends one method with no arguments and collects each reply in an Answers
 * object; an error reply records only its code. The tests check that a location answer comes only
 * after a simulated fix, and check the codes for a denied permission, a disabled service and
 * failed settings checks.
 */
package app.locationservice

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.lyokone.location.FlutterLocation
import com.lyokone.location.FlutterLocationService
import host.HostActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPluginTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(LocationManager::class.java)

    /**
     * Records replies in the order they arrive, so a test can assert that none came yet, or
     * exactly which came.
     */
    private class Answers : MethodChannel.Result {
        val values = mutableListOf<Any?>()
        override fun success(result: Any?) { values += result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { values += errorCode }
        override fun notImplemented() { values += "notImplemented" }
    }

    private fun start(): HostActivity {
        // setupService runs the service's creation; its onBind binder is what bindService in the
        // activity receives.
        val service = Robolectric.setupService(FlutterLocationService::class.java)
        val intent = Intent(app, FlutterLocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, FlutterLocationService::class.java), service.onBind(intent),
        )
        // setup() drives the activity through creation to resumed.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Runs the main-thread work queued during setup before the first call.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns right after invokeMethod; replies that come later still land in the returned
     * Answers.
     */
    private fun call(activity: HostActivity, method: String) = Answers().also {
        MethodChannel(activity.messenger, "jdoe/location").invokeMethod(method, null, it)
    }

    @Test
    fun getLocationAnswersWithTheDevicesLocation() {
        // Grants the permissions and turns location and GPS on, so the call waits for a fix
        // instead of failing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val answers = call(start(), "getLocation")
        // No reply yet, because no fix exists until one is simulated.
        assertTrue(answers.values.isEmpty())

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75
            longitude = 37.62
            time = 1_700_000_000_000
        })
        // Delivers the location update that was queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one reply came; the location arrives as a map keyed
        // by field name.
        val location = answers.values.single() as Map<*, *>
        assertEquals(55.75, location["latitude"])
        assertEquals(37.62, location["longitude"])
    }

    @Test
    fun permissionAndServiceStatusErrors() {
        val activity = start()
        // Without the permission it is asked for; denied, the call fails.
        val denied = call(activity, "getLocation")
        // Answers the permission request under the plugin's request code, with the permission
        // denied.
        activity.onRequestPermissionsResult(
            FlutterLocation.REQUEST_PERMISSIONS_CODE,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED),
        )
        assertEquals(listOf<Any?>("PERMISSION_DENIED"), denied.values)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission granted but location off, the call fails with the disabled-service
        // code.
        shadowOf(locationManager).setLocationEnabled(false)
        assertEquals(listOf<Any?>("SERVICE_STATUS_DISABLED"), call(activity, "getLocation").values)

        // The settings check's failures: settings that can't change, and anything else.
        val settings = LocationSettingsHelper(activity)
        // A separate Answers, because onFailure takes the result object directly and no channel
        // call is made.
        val failures = Answers()
        settings.onFailure(ResolvableApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)), failures)
        settings.onFailure(IllegalStateException(), failures)
        // Replies keep call order: first the code for settings that can't change, then the code
        // for the plain exception.
        assertEquals(listOf<Any?>("SERVICE_STATUS_DISABLED", "SERVICE_STATUS_ERROR"), failures.values)
    }
}
