package ru.evtatia.sdk.auth.analytics

/** Receives the sign-in SDK's analytics events; the host app hands one in. */
fun interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

/** An event by its [eventName], with [parameters]. */
open class AnalyticsEvent(val eventName: String, val parameters: Map<String, String> = emptyMap())
