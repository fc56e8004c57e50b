/*
 * Writes log lines to android.util.Log only when the debug flag is on, and by default passes the
 * message text through SecuredLogUtils.prepareSecureLog first. Both flags are shared state for the
 * whole process and are set by init, so nothing is logged until init turns debug on. The Throwable
 * overloads also accept a null message.
 */
package ru.evtatia.sdk.logging

import android.util.Log

object EvtaTiaLogger {

    /**
     * Starts false, so every call is dropped until init(true) runs.
     */
    private var isDebug = false
    private var enableSecureLogs = true

    fun d(tag: String, message: String) {
        logIfDebug { Log.d(tag, prepareSecureLog(message)) }
    }

    fun e(tag: String, message: String) {
        logIfDebug { Log.e(tag, prepareSecureLog(message)) }
    }

    fun i(tag: String, message: String) {
        logIfDebug { Log.i(tag, prepareSecureLog(message)) }
    }

    fun v(tag: String, message: String) {
        logIfDebug { Log.v(tag, prepareSecureLog(message)) }
    }

    fun w(tag: String, message: String) {
        logIfDebug { Log.w(tag, prepareSecureLog(message)) }
    }

    fun d(tag: String, message: String?, tr: Throwable?) {
        // A null message goes to Log as null and skips preparation.
        logIfDebug { Log.d(tag, message?.let { prepareSecureLog(it) }, tr) }
    }

    fun e(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.e(tag, message?.let { prepareSecureLog(it) }, tr) }
    }

    fun i(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.i(tag, message?.let { prepareSecureLog(it) }, tr) }
    }

    fun v(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.v(tag, message?.let { prepareSecureLog(it) }, tr) }
    }

    fun w(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.w(tag, message?.let { prepareSecureLog(it) }, tr) }
    }

    /**
     * Because the Log call sits inside the lambda, message preparation also runs only when debug
     * is on.
     */
    private fun logIfDebug(block: () -> Unit) {
        if (isDebug) {
            block()
        }
    }

    fun init(isDebug: Boolean, enableSecureLogs: Boolean = true) {
        this.isDebug = isDebug
        this.enableSecureLogs = enableSecureLogs
    }

    /**
     * With enableSecureLogs false, the raw text is logged unchanged.
     */
    private fun prepareSecureLog(text: String) =
        if (enableSecureLogs) SecuredLogUtils.prepareSecureLog(text)
        else text
}
