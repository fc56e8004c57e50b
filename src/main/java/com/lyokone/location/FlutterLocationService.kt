package com.lyokone.location

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.locationservice.ValueFadeActionUpdate

/** The location plug-in's bound service: holds the [location] source for the host activity. */
class FlutterLocationService : Service() {

    @JvmField
    var location: FlutterLocation? = null

    override fun onCreate() {
        super.onCreate()
        location = FlutterLocation(applicationContext)
    }

    override fun onBind(intent: Intent?): IBinder = ValueFadeActionUpdate(this)

    fun setActivity(activity: Activity?) {
        location?.activity = activity
    }
}
