package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType

/** Passes on the two-factor screen's code-entry events, per process type. */
class PhoneEnterAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    fun onTwoFaEvent(processType: ProcessType, event: AnalyticsEvent) =
        analyticsLogger.onNewEvent(AnalyticsEvent("${event.eventName}.${processType.name}"))
}
