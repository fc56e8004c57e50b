package ru.evtatia.sdk.two_fa.di

import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.server.TwoFaServer

object TwoFaModule {
    /** The two-factor server is a sign-in service, answered here by its stand-in (stubs/). */
    fun provideAuthenticatorRepository(): AuthenticatorRepository = TwoFaServer
}
