package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

/** Reports the nickname screen's outcome to the host's analytics. */
internal class NicknameAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    fun onNicknameSet() = analyticsLogger.onNewEvent(AnalyticsEvent("nicknameSet"))
}
