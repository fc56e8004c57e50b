/*
 * Serves the location plug-in's requests. Permission and service checks answer 1 or 0 through a
 * MethodChannel result. Each getLocation is answered by the next location, and a stream sink,
 * while set, gets every location. One LocationListener on the main looper feeds both. It is
 * started on demand and stopped once no getLocation waits and no sink is set. Permission and
 * settings answers arrive through onRequestPermissionsResult and onActivityResult, which the host
 * must route here. The activity must be set before either request can be made.
 */
package com.lyokone.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.locationservice.LocationSettingsHelper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/**
 * The location source of the plug-in: permission, the location service's state, one location
 * for each `getLocation` and a stream of them while Dart listens.
 */
class FlutterLocation(private val context: Context) :
    PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener {

    var activity: Activity? = null
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Set only while a permission request made by requestPermissions is open; it is answered and
     * cleared when the result comes.
     */
    private var permissionResult: MethodChannel.Result? = null
    private var serviceResult: MethodChannel.Result? = null
    /**
     * getLocation calls waiting on the permission answer; they are all retried or all failed when
     * it comes.
     */
    private val waitingForPermission = mutableListOf<MethodChannel.Result>()
    /**
     * getLocation calls that the next location answers together.
     */
    private val waitingForLocation = mutableListOf<MethodChannel.Result>()
    private var events: EventChannel.EventSink? = null
    /**
     * Keeps the listener from being registered twice.
     */
    private var listening = false
    private val listener = LocationListener { onLocation(it) }

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun serviceEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    /** Answers 1 when the permission is (or gets) granted, 0 when it is denied. */
    fun requestPermissions(result: MethodChannel.Result) {
        if (hasPermission()) {
            result.success(1)
            return
        }
        // Without an activity no answer would come, so nothing is kept and askPermission answers
        // with an error.
        if (activity != null) permissionResult = result
        askPermission(result)
    }

    private fun askPermission(result: MethodChannel.Result) {
        val activity = activity
        if (activity == null) {
            result.error("MISSING_ACTIVITY", "You should not request permissions outside of an activity.", null)
            return
        }
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_CODE,
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_PERMISSIONS_CODE) return false
        // Only the first entry decides, which is the fine permission because it is asked first; an
        // empty array, as on a cancelled dialog, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        permissionResult?.success(if (granted) 1 else 0)
        permissionResult = null
        // Copied and cleared first because getLocation may add to the waiting lists while they are
        // being answered.
        val waiting = waitingForPermission.toList()
        waitingForPermission.clear()
        waiting.forEach { if (granted) getLocation(it) else it.error("PERMISSION_DENIED", "Location permission denied", null) }
        return true
    }

    /** Answers 1 when the location service is (or gets) on, 0 when the user keeps it off. */
    fun requestService(result: MethodChannel.Result) {
        val activity = activity
        when {
            serviceEnabled() -> result.success(1)
            activity == null -> result.error("MISSING_ACTIVITY", "You should not request the service outside of an activity.", null)
            else -> {
                // Kept for onActivityResult, which answers it when the settings dialog started by
                // the check returns.
                serviceResult = result
                LocationSettingsHelper(activity).checkSettings(result)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LocationSettingsHelper.REQUEST_CHECK_SETTINGS) return false
        // RESULT_OK means the user turned the service on; any other result code answers 0.
        serviceResult?.success(if (resultCode == Activity.RESULT_OK) 1 else 0)
        serviceResult = null
        return true
    }

    fun getLocation(result: MethodChannel.Result) {
        when {
            !hasPermission() -> {
                // Queued only when an activity can ask; otherwise askPermission answers this
                // result with an error.
                if (activity != null) waitingForPermission += result
                askPermission(result)
            }
            !serviceEnabled() -> result.error("SERVICE_STATUS_DISABLED", "Failed to get location. Location services disabled", null)
            else -> {
                // Several calls share one listener: two calls made before a fix both get the same
                // map from onLocation.
                waitingForLocation += result
                startListening()
            }
        }
    }

    fun startUpdates(sink: EventChannel.EventSink) {
        if (!hasPermission()) {
            sink.error("PERMISSION_DENIED", "Location permission denied", null)
            return
        }
        events = sink
        startListening()
    }

    fun stopUpdates() {
        events = null
        // A getLocation that is still waiting keeps the listener running; onLocation stops it once
        // that call is answered.
        if (waitingForLocation.isEmpty()) stopListening()
    }

    @SuppressLint("MissingPermission")
    private fun startListening() {
        if (listening) return
        // GPS is preferred, then network; if neither is enabled, GPS is requested anyway.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) } ?: LocationManager.GPS_PROVIDER
        // Zero interval and distance ask for every update the provider gives; both callers check
        // the permission before this point.
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        listening = true
    }

    private fun stopListening() {
        locationManager.removeUpdates(listener)
        listening = false
    }

    private fun onLocation(location: Location) {
        // Float fields, and time in epoch milliseconds, are widened to Double, so Dart receives
        // doubles throughout.
        val values = hashMapOf<String, Any?>(
            "latitude" to location.latitude,
            "longitude" to location.longitude,
            "accuracy" to location.accuracy.toDouble(),
            "altitude" to location.altitude,
            "speed" to location.speed.toDouble(),
            "heading" to location.bearing.toDouble(),
            "time" to location.time.toDouble(),
            "provider" to location.provider,
        )
        val waiting = waitingForLocation.toList()
        waitingForLocation.clear()
        waiting.forEach { it.success(values) }
        events?.success(values)
        // With no sink set, nothing needs further updates once the waiting calls are answered.
        if (events == null) stopListening()
    }

    companion object {
        const val REQUEST_PERMISSIONS_CODE = 34
    }
}
