package ru.evtatia.sdk.auth.analytics

/** Receives the sign-in SDK's analytics events; the host app hands one in. */
interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

open class AnalyticsEvent(val eventName: String)

object RegistrationEnterCallCode : AnalyticsEvent("registrationEnterCallCode")

object RegistrationEnterSmsCode : AnalyticsEvent("registrationEnterSmsCode")
