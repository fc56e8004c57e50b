package ru.evtatia.sdk.auth.password.create.di

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.password.create.impl.AccountPasswordCreateInteractor
import ru.evtatia.sdk.auth.password.create.impl.AuthPasswordCreateInteractor
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateAnalyticsLogger
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateInteractorImpl
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory
import ru.evtatia.sdk.auth.router.ProcessMapper

/**
 * Dagger module of the password creation while signing in, written by hand (no annotation
 * processing). The component hands in its [ProcessMapper]; the screen's next step is routed by the
 * navigation actions, which hold the same mapper.
 */
internal class AuthPasswordCreateModule {

    fun provideAuthPasswordCreateInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AuthPasswordCreateInteractor = PasswordCreateInteractorImpl(loginRepository, serverTimeRepository)

    @Suppress("UNUSED_PARAMETER")
    fun provideAuthPasswordCreateViewModelFactory(
        interactor: AuthPasswordCreateInteractor,
        processMapper: ProcessMapper,
        analyticsLogger: AnalyticsLogger?
    ) = PasswordCreateViewModelFactory(interactor, analyticsLogger?.let(::PasswordCreateAnalyticsLogger))
}

/** Dagger module of the password change from the account profile, written by hand. */
internal class AccountPasswordCreateModule {

    fun provideAccountPasswordCreateInteractor(
        loginRepository: LoginRepository,
        serverTimeRepository: ServerTimeRepository
    ): AccountPasswordCreateInteractor = PasswordCreateInteractorImpl(loginRepository, serverTimeRepository)

    @Suppress("UNUSED_PARAMETER")
    fun provideAccountPasswordCreateViewModelFactory(
        interactor: AccountPasswordCreateInteractor,
        processMapper: ProcessMapper,
        analyticsLogger: AnalyticsLogger?
    ) = PasswordCreateViewModelFactory(interactor, analyticsLogger?.let(::PasswordCreateAnalyticsLogger))
}
