/*
 * Dispatches each call by method name to the FlutterLocation that is currently set. The
 * permission, service and getLocation requests pass the Result on so the location can answer
 * later, while the two checks reply at once.
 */
package handlers

import com.lyokone.location.FlutterLocation
import com.lyokone.location.FlutterLocationService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** The location plug-in's "jdoe/location" methods, answered by the bound service's location. */
class MethodCallHandlerImpl : MethodChannel.MethodCallHandler {
    @JvmField var channel: MethodChannel? = null
    @JvmField var location: FlutterLocation? = null
    @JvmField var locationService: FlutterLocationService? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Copied into a local so the null check holds for the whole call, even if the field
        // changes meanwhile.
        val location = location
        if (location == null) {
            // Until a location is set, every method, known or not, gets this error.
            result.error("SERVICE_STATUS_ERROR", "Location service is not connected", null)
            return
        }
        // Booleans go to Dart as 1 or 0, and unknown method names get notImplemented().
        when (call.method) {
            "getLocation" -> location.getLocation(result)
            "hasPermission" -> result.success(if (location.hasPermission()) 1 else 0)
            "requestPermission" -> location.requestPermissions(result)
            "serviceEnabled" -> result.success(if (location.serviceEnabled()) 1 else 0)
            "requestService" -> location.requestService(result)
            else -> result.notImplemented()
        }
    }
}
