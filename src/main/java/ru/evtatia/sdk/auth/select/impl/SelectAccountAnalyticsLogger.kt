package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType

/** The account choice's events, sent to the host app's [analyticsLogger]. */
internal class SelectAccountAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    fun sendScreenShown(processType: ProcessType) {
        analyticsLogger.onNewEvent(SelectAccountScreenShown(processType))
    }
}

/** The account choice was shown in a process of [processType]. */
class SelectAccountScreenShown(val processType: ProcessType) : AnalyticsEvent("selectAccountScreen")
