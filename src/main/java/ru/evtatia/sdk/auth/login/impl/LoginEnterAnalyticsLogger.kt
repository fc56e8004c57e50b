/*
 * Sends an analytics event when login entry reaches a step.
 */
package ru.evtatia.sdk.auth.login.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.Process

/** Reports which step the entered login led to. */
internal class LoginEnterAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    /**
     * The event name appends the process's simple class name, so a Foo process logs loginEnterFoo.
     */
    fun onNextStep(process: Process) =
        analyticsLogger.onNewEvent(AnalyticsEvent("loginEnter${process::class.simpleName}"))
}
