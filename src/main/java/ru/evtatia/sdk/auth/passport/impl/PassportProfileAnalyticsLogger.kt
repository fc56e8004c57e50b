/*
 * Turns a bind or unbind of a social account into an analytics event named after the provider, and
 * raises the account-updated flag in ResultData for each bind or unbind.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** Reports the profile's changes to the host's analytics, and marks the account as updated in [resultData]. */
internal class PassportProfileAnalyticsLogger(
    private val analyticsLogger: AnalyticsLogger?,
    private val resultData: ResultData,
) {

    fun onSocialAccountBound(provider: OauthServiceProvider) = onUpdated("socialAccountBound", provider)

    fun onSocialAccountUnbound(provider: OauthServiceProvider) = onUpdated("socialAccountUnbound", provider)

    /**
     * The flag is set before and apart from the null check, so the host learns of the change even
     * when it gives no AnalyticsLogger.
     */
    private fun onUpdated(event: String, provider: OauthServiceProvider) {
        resultData.setUserAccountWasUpdated(true)
        // The event name is the given name, a dot and the provider's enum name in lower case, e.g.
        // unbinding VK gives "socialAccountUnbound.vk".
        analyticsLogger?.onNewEvent(AnalyticsEvent("$event.${provider.name.lowercase()}"))
    }
}
