package ru.evtatia.sdk.two_fa.di

import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepositoryImpl

object TwoFaModule {
    /** The client of the two-factor server at the caller's address, for its user. */
    fun provideAuthenticatorRepository(config: Config): AuthenticatorRepository =
        AuthenticatorRepositoryImpl(config.apiHost, config.accessToken)
}
