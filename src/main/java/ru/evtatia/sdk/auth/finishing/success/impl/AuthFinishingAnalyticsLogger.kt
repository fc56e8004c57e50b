package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

/** Reports the finished process (and a social account bound on the way) to the host's analytics. */
class AuthFinishingAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) {

    fun onFinished(status: ProcessType, bindResult: BindSocialAccountResult?) {
        analyticsLogger.onNewEvent(AnalyticsEvent("authFinished.${status.name.lowercase()}"))
        if (bindResult?.success == true) {
            analyticsLogger.onNewEvent(AnalyticsEvent("socialAccountBound.${bindResult.oauthService.name.lowercase()}"))
        }
    }
}
