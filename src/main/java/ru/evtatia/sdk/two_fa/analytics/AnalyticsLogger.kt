package ru.evtatia.sdk.two_fa.analytics

/** The caller's receiver of two-factor analytics events. */
interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}
