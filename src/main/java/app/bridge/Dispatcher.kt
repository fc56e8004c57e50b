/*
 * Streams locations to Dart while it listens: each listen starts the location source's updates
 * into the sink, and a cancel stops them.
 */
package app.bridge

import com.lyokone.location.FlutterLocation
import io.flutter.plugin.common.EventChannel

/** The location plug-in's "jdoe/locationstream": locations while Dart listens. */
class Dispatcher : EventChannel.StreamHandler {
    @JvmField var eventChannel: EventChannel? = null
    @JvmField var location: FlutterLocation? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        // Copied to a local so the null check holds for the call; it stays null until the service
        // connection sets it.
        val location = location
        if (location == null) {
            events.error("SERVICE_STATUS_ERROR", "Location service is not connected", null)
        } else {
            location.startUpdates(events)
        }
    }

    override fun onCancel(arguments: Any?) {
        location?.stopUpdates()
    }
}
