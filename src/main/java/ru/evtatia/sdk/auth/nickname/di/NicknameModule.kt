/*
 * Provides the nickname screen's interactor over the account repository, and its view model
 * factory.
 */
package ru.evtatia.sdk.auth.nickname.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.nickname.impl.NicknameAnalyticsLogger
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractor
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractorImpl
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory

/** Dagger module of the nickname screen, written by hand (the project runs no annotation processing). */
class NicknameModule {

    @JvmName("nicknameInteractor")
    internal fun nicknameInteractor(accountRepository: AccountRepository): NicknameInteractor =
        NicknameInteractorImpl(accountRepository)

    /**
     * Without a host logger there is no screen logger, and nothing is logged.
     */
    @JvmName("provideNicknameViewModelFactory")
    internal fun provideNicknameViewModelFactory(
        interactor: NicknameInteractor,
        analyticsLogger: AnalyticsLogger?
    ): NicknameViewModelFactory = NicknameViewModelFactory(interactor, analyticsLogger?.let(::NicknameAnalyticsLogger))
}
