/*
 * Dagger factory that builds a PassportProfileAnalyticsLogger by taking an AnalyticsLogger and a
 * ResultData from two providers and passing them to the module's provide method. get() asks both
 * providers on each call and keeps no instance of its own, so any reuse depends on what the
 * providers and the module return.
 */
package ru.evtatia.sdk.auth.passport.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.passport.impl.PassportProfileAnalyticsLogger;

import javax.inject.Provider;

public final class PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory implements Factory {
    private final Provider analyticsLoggerProvider;
    private final PassportProfileModule module;
    private final Provider resultDataProvider;

    /**
     * The first provider must yield an AnalyticsLogger and the second a ResultData; if they are
     * swapped, get() fails with a ClassCastException.
     */
    public PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory(PassportProfileModule passportProfileModule, Provider provider, Provider provider2) {
        this.module = passportProfileModule;
        this.analyticsLoggerProvider = provider;
        this.resultDataProvider = provider2;
    }

    public static PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory create(PassportProfileModule passportProfileModule, Provider provider, Provider provider2) {
        return new PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory(passportProfileModule, provider, provider2);
    }

    /**
     * Static entry point for callers that already hold concrete instances and need no providers;
     * get() routes through it too.
     */
    public static PassportProfileAnalyticsLogger providePassportProfileAnalyticsLogger(PassportProfileModule passportProfileModule, AnalyticsLogger analyticsLogger, ResultData resultData) {
        return passportProfileModule.providePassportProfileAnalyticsLogger(analyticsLogger, resultData);
    }

    @Override
    public PassportProfileAnalyticsLogger get() {
        return providePassportProfileAnalyticsLogger(this.module, (AnalyticsLogger) this.analyticsLoggerProvider.get(), (ResultData) this.resultDataProvider.get());
    }
}
