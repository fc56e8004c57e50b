package ru.evtatia.sdk.auth.passport.di;

import O7.c_2;

import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.passport.impl.PassportProfileAnalyticsLogger;

import w8.a_2;

/**
 * Provider that builds a new PassportProfileAnalyticsLogger on every get(). Both dependencies are
 * pulled from their providers at call time, not at construction.
 */
public final class PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory implements c_2 {
    private final a_2 analyticsLoggerProvider;
    private final PassportProfileModule module;
    private final a_2 resultDataProvider;

    public PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory(PassportProfileModule passportProfileModule, a_2 provider, a_2 provider2) {
        this.module = passportProfileModule;
        this.analyticsLoggerProvider = provider;
        this.resultDataProvider = provider2;
    }

    public static PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory create(PassportProfileModule passportProfileModule, a_2 provider, a_2 provider2) {
        return new PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory(passportProfileModule, provider, provider2);
    }

    /**
     * Static form for callers that already hold the dependencies. It skips the providers and only
     * delegates to the module.
     */
    public static PassportProfileAnalyticsLogger providePassportProfileAnalyticsLogger(PassportProfileModule passportProfileModule, AnalyticsLogger analyticsLogger, ResultData resultData) {
        return passportProfileModule.providePassportProfileAnalyticsLogger(analyticsLogger, resultData);
    }

    @Override
    public PassportProfileAnalyticsLogger get() {
        return providePassportProfileAnalyticsLogger(this.module, (AnalyticsLogger) this.analyticsLoggerProvider.get(), (ResultData) this.resultDataProvider.get());
    }
}
