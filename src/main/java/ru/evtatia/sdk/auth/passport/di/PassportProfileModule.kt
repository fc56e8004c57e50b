/*
 * Builds the account profile's interactor and analytics logger by plain constructor calls. The
 * interactor keeps the access token that Config holds when the provider runs, and its calls use
 * that token unless loadAccount is given its own.
 */
package ru.evtatia.sdk.auth.passport.di

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.account.AccountProfileRepository
import ru.evtatia.sdk.auth.passport.impl.PassportProfileAnalyticsLogger
import ru.evtatia.sdk.auth.passport.impl.PassportProfileInteractor
import ru.evtatia.sdk.auth.passport.impl.PassportProfileInteractorImpl

/** Dagger module of the account profile, written by hand (the project runs no annotation processing). */
class PassportProfileModule {

    @JvmName("providePassportProfileInteractor")
    internal fun providePassportProfileInteractor(
        repository: AccountProfileRepository,
        config: Config
    ): PassportProfileInteractor = PassportProfileInteractorImpl(repository, config.accessToken)

    @JvmName("providePassportProfileAnalyticsLogger")
    internal fun providePassportProfileAnalyticsLogger(
        analyticsLogger: AnalyticsLogger?,
        resultData: ResultData
    ): PassportProfileAnalyticsLogger = PassportProfileAnalyticsLogger(analyticsLogger, resultData)
}
