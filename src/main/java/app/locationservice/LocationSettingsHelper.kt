package app.locationservice

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import io.flutter.plugin.common.MethodChannel

/**
 * Asks Play services whether the location settings allow a precise location, and to change them
 * when they can be resolved; the answer of the resolution comes back to [activity] with
 * [REQUEST_CHECK_SETTINGS].
 */
class LocationSettingsHelper(@JvmField val activity: Activity) {

    fun checkSettings(result: MethodChannel.Result) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener(activity) { result.success(1) }
            .addOnFailureListener(activity) { onFailure(it, result) }
    }

    /** The failure listener of the check (CallbackHandler.onFailure, left out with that R8-merged class). */
    fun onFailure(e: Exception, result: MethodChannel.Result) {
        if (e is ResolvableApiException) {
            when (e.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                    e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    result.error("SERVICE_STATUS_ERROR", "Could not resolve location request", null)
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    result.error("SERVICE_STATUS_DISABLED", "Failed to get location. Location services disabled", null)
            }
            return
        }
        result.error("SERVICE_STATUS_ERROR", "Unexpected error type received", null)
    }

    companion object {
        const val REQUEST_CHECK_SETTINGS = 4097
    }
}
