/*
 * Creates the finishing step's interactor from the sign-in and acquire repositories. It passes the
 * interactor, with an optional analytics wrapper, to the view-model factory.
 */
package ru.evtatia.sdk.auth.finishing.success.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.finishing.AcquireRepository
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingAnalyticsLogger
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractor
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractorImpl
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessViewModelFactory

/** Dagger module of the finishing step, written by hand (the project runs no annotation processing). */
class AuthFinishingSuccessModule {

    /**
     * The sign-in repository serves the account load, and the acquire repository the acquire call.
     */
    fun provideAuthFinishingSuccessInteractor(
        signInRepository: SignInRepository,
        acquireRepository: AcquireRepository
    ): AuthFinishingSuccessInteractor = AuthFinishingSuccessInteractorImpl(signInRepository, acquireRepository)

    /**
     * With no host logger, the factory gets null instead of an AuthFinishingAnalyticsLogger.
     */
    fun provideAuthFinishingSuccessViewModelFactory(
        interactor: AuthFinishingSuccessInteractor,
        analyticsLogger: AnalyticsLogger?
    ): AuthFinishingSuccessViewModelFactory =
        AuthFinishingSuccessViewModelFactory(interactor, analyticsLogger?.let(::AuthFinishingAnalyticsLogger))
}
