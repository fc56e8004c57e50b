package ru.evtatia.sdk.auth.select.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.select.impl.SelectAccountAnalyticsLogger
import ru.evtatia.sdk.auth.select.impl.SelectAccountInteractor
import ru.evtatia.sdk.auth.select.impl.SelectAccountInteractorImpl
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory

/** Written by hand, as Dagger would use it: the generated factories call these. */
internal class SelectAccountModule {

    fun provideSelectAccountInteractor(signInRepository: SignInRepository): SelectAccountInteractor =
        SelectAccountInteractorImpl(signInRepository)

    /** With no logger from the host app, no events are sent. */
    fun provideSelectAccountViewModelFactory(
        interactor: SelectAccountInteractor,
        analyticsLogger: AnalyticsLogger?
    ): SelectAccountViewModelFactory =
        SelectAccountViewModelFactory(interactor, analyticsLogger?.let(::SelectAccountAnalyticsLogger))
}
