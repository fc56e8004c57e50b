/*
 * Turns one show of the confirmation screen into one host analytics event named after the process
 * type.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType

/** Reports the e-mail confirmation screen per process type. */
class EmailConfirmAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    /**
     * The type's name is used as it is, so a type named A gives emailConfirmScreen.A.
     */
    fun onScreen(processType: ProcessType) =
        analyticsLogger.onNewEvent(AnalyticsEvent("emailConfirmScreen.${processType.name}"))
}
