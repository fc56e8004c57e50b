package app.locationservice

import android.os.Binder
import com.lyokone.location.FlutterLocationService

/** The binder [FlutterLocationService] hands to the plug-in that binds it. */
class ValueFadeActionUpdate(@JvmField val service: FlutterLocationService) : Binder()
