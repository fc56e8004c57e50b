/*
 * Two hand-written modules build the same PhoneConfirmInteractorImpl and
 * PhoneConfirmViewModelFactory, one for signing in and one for the account profile. Each exposes
 * the implementation under its own interface, so the two flows can be bound apart even though they
 * share one implementation.
 */
package ru.evtatia.sdk.auth.phone.confirm.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.phone.confirm.impl.AccountPhoneConfirmInteractor
import ru.evtatia.sdk.auth.phone.confirm.impl.AuthPhoneConfirmInteractor
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmInteractorImpl
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory

/** Dagger module of the code confirmation while signing in, written by hand (no annotation processing). */
class AuthPhoneConfirmModule {

    /**
     * The return type widens the implementation to AuthPhoneConfirmInteractor, the type the
     * factory method below takes.
     */
    fun provideAuthPhoneConfirmInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AuthPhoneConfirmInteractor = PhoneConfirmInteractorImpl(loginRepository, serverTimeRepository)

    fun provideAuthPhoneConfirmViewModelFactory(interactor: AuthPhoneConfirmInteractor, analyticsLogger: AnalyticsLogger?) =
        PhoneConfirmViewModelFactory(interactor, analyticsLogger)
}

/** Dagger module of the new phone's confirmation from the account profile, written by hand. */
class AccountPhoneConfirmModule {

    fun provideAccountPhoneConfirmInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AccountPhoneConfirmInteractor = PhoneConfirmInteractorImpl(loginRepository, serverTimeRepository)

    /**
     * Asks for AccountPhoneConfirmInteractor, matching the type provided above, while the factory
     * itself only needs a PhoneConfirmInteractor.
     */
    fun provideAccountPhoneConfirmViewModelFactory(interactor: AccountPhoneConfirmInteractor, analyticsLogger: AnalyticsLogger?) =
        PhoneConfirmViewModelFactory(interactor, analyticsLogger)
}
