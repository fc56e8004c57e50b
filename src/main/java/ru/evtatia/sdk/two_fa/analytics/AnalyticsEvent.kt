package ru.evtatia.sdk.two_fa.analytics

/** An event of the two-factor screens, named as the caller's analytics know it. */
data class AnalyticsEvent(val eventName: String) {

    companion object {
        val EnterSmsCode = AnalyticsEvent("registrationEnterSmsCode")
        val EnterCallCode = AnalyticsEvent("registrationEnterCallCode")
        val EnterEmailCode = AnalyticsEvent("registrationEnterEmailCode")
    }
}
