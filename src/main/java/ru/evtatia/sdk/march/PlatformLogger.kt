package ru.evtatia.sdk.march

import android.util.Log

/**
 * Unlike EvtaTiaLogger, logs always, with no debug check or message preparation.
 */
internal fun logD(tag: String, message: String) {
    Log.d(tag, message)
}

internal fun logE(tag: String, message: String, exception: Throwable) {
    Log.e(tag, message, exception)
}
