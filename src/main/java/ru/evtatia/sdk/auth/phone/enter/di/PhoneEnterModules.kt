/*
 * Two hand-written modules give the same PhoneEnterInteractorImpl under a sign-in interface and an
 * account-profile interface, each with its own PhoneEnterViewModelFactory. Both wrap the analytics
 * logger in PhoneEnterAnalyticsLogger.
 */
package ru.evtatia.sdk.auth.phone.enter.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.phone.enter.impl.AccountPhoneEnterInteractor
import ru.evtatia.sdk.auth.phone.enter.impl.AuthPhoneEnterInteractor
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterAnalyticsLogger
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterInteractorImpl
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory

/** Dagger module of phone entry while signing in, written by hand (no annotation processing). */
class AuthPhoneEnterModule {

    /**
     * The return type exposes the implementation as AuthPhoneEnterInteractor, the type the factory
     * method takes.
     */
    fun provideAuthPhoneEnterInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AuthPhoneEnterInteractor = PhoneEnterInteractorImpl(loginRepository, serverTimeRepository)

    /**
     * With no logger, the factory gets null, since let runs the PhoneEnterAnalyticsLogger
     * constructor only for a present logger.
     */
    fun provideAuthPhoneEnterViewModelFactory(interactor: AuthPhoneEnterInteractor, logger: AnalyticsLogger?) =
        PhoneEnterViewModelFactory(interactor, logger?.let(::PhoneEnterAnalyticsLogger))
}

/** Dagger module of the phone change from the account profile, written by hand. */
class AccountPhoneEnterModule {

    fun provideAccountPhoneEnterInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AccountPhoneEnterInteractor = PhoneEnterInteractorImpl(loginRepository, serverTimeRepository)

    /**
     * Same wiring as sign-in, but fed by AccountPhoneEnterInteractor.
     */
    fun provideAccountPhoneEnterViewModelFactory(interactor: AccountPhoneEnterInteractor, logger: AnalyticsLogger?) =
        PhoneEnterViewModelFactory(interactor, logger?.let(::PhoneEnterAnalyticsLogger))
}
