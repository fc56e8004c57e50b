/*
 * Sends analytics events for the password screen, with the process type's name unchanged.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType

/** Reports the password create screen, per process type. */
internal class PasswordCreateAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    /**
     * For example, CHANGE_PASSWORD gives "passwordCreateScreen.CHANGE_PASSWORD".
     */
    fun onScreen(processType: ProcessType) =
        analyticsLogger.onNewEvent(AnalyticsEvent("passwordCreateScreen.${processType.name}"))

    fun onShowPassword(processType: ProcessType) =
        analyticsLogger.onNewEvent(AnalyticsEvent("passwordCreateShowPassword.${processType.name}"))
}
