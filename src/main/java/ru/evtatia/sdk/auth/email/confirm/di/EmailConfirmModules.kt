/*
 * Builds the e-mail code confirmation's interactor and view-model factory for two entry points,
 * signing in and the account profile. Both modules create the same EmailConfirmInteractorImpl,
 * return it typed as the interface of their own entry point, and pass it on to
 * EmailConfirmViewModelFactory. Analytics is wrapped in an EmailConfirmAnalyticsLogger only when
 * the host gives a logger.
 */
package ru.evtatia.sdk.auth.email.confirm.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.email.confirm.impl.AccountEmailConfirmInteractor
import ru.evtatia.sdk.auth.email.confirm.impl.AuthEmailConfirmInteractor
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmAnalyticsLogger
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory

/** Dagger module of the e-mail confirmation while signing in, written by hand (no annotation processing). */
class AuthEmailConfirmModule {

    /**
     * The implementation serves both interfaces; only the declared return type separates this
     * provider from the account one.
     */
    fun provideAuthEmailConfirmInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AuthEmailConfirmInteractor = EmailConfirmInteractorImpl(loginRepository, serverTimeRepository)

    /**
     * With no host logger, the factory gets null instead of a wrapper.
     */
    fun provideAuthEmailConfirmViewModelFactory(interactor: AuthEmailConfirmInteractor, analyticsLogger: AnalyticsLogger?) =
        EmailConfirmViewModelFactory(interactor, analyticsLogger?.let(::EmailConfirmAnalyticsLogger))
}

/** Dagger module of the e-mail confirmation from the account profile, written by hand. */
class AccountEmailConfirmModule {

    /**
     * Same construction as the sign-in provider, returned under the account interface.
     */
    fun provideAccountEmailConfirmInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AccountEmailConfirmInteractor = EmailConfirmInteractorImpl(loginRepository, serverTimeRepository)

    /**
     * Same as the sign-in factory, but it takes the account-typed interactor.
     */
    fun provideAccountEmailConfirmViewModelFactory(interactor: AccountEmailConfirmInteractor, analyticsLogger: AnalyticsLogger?) =
        EmailConfirmViewModelFactory(interactor, analyticsLogger?.let(::EmailConfirmAnalyticsLogger))
}
