package ru.evtatia.sdk.auth.password.finish.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory

/** Dagger module of the "password changed" screen, written by hand (no annotation processing). */
class PasswordFinishModule {

    @Suppress("UNUSED_PARAMETER")
    fun providePasswordFinishViewModelFactory(
        businessLogicEventsSubscriber: BusinessLogicEventSubscriber,
        analyticsLogger: AnalyticsLogger?
    ) = PasswordFinishViewModelFactory(analyticsLogger)
}
