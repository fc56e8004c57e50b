package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType

/** Reports the e-mail entry screen and the two-factor confirmation it starts, per process type. */
internal class EmailEnterAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    fun onScreen(processType: ProcessType) = log("emailEnterScreen", processType)

    fun onTwoFa(processType: ProcessType) = log("emailEnterTwoFa", processType)

    private fun log(name: String, processType: ProcessType) =
        analyticsLogger.onNewEvent(AnalyticsEvent("$name.${processType.name}"))
}
