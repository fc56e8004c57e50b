/*
 * Provides the login entry screen's interactor over the login and server time repositories, and
 * its view model factory.
 */
package ru.evtatia.sdk.auth.login.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.login.impl.LoginEnterAnalyticsLogger
import ru.evtatia.sdk.auth.login.impl.LoginEnterInteractor
import ru.evtatia.sdk.auth.login.impl.LoginEnterInteractorImpl
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory

/** Dagger module of the login entry screen, written by hand (the project runs no annotation processing). */
class LoginEnterModule {

    @JvmName("provideLoginEnterInteractor")
    internal fun provideLoginEnterInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): LoginEnterInteractor = LoginEnterInteractorImpl(loginRepository, serverTimeRepository)

    /**
     * A null host logger means no screen logger, and the business logic then skips its analytics
     * call.
     */
    @JvmName("provideLoginEnterViewModelFactory")
    internal fun provideLoginEnterViewModelFactory(
        interactor: LoginEnterInteractor,
        analyticsLogger: AnalyticsLogger?
    ): LoginEnterViewModelFactory = LoginEnterViewModelFactory(interactor, analyticsLogger?.let(::LoginEnterAnalyticsLogger))
}
