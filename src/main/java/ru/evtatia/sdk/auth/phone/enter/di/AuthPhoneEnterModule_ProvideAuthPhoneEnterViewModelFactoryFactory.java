package ru.evtatia.sdk.auth.phone.enter.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.enter.impl.AuthPhoneEnterInteractor;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;

import w8.a_2;

/**
 * Builds a PhoneEnterViewModelFactory through the module, resolving the auth interactor and logger
 * from providers.
 */
public final class AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory implements c_2 {
    private final AuthPhoneEnterModule module;
    private final a_2 interactorProvider;
    private final a_2 analyticsLoggerProvider;

    @Override
    public PhoneEnterViewModelFactory get() {
        return provideAuthPhoneEnterViewModelFactory(module, (AuthPhoneEnterInteractor) interactorProvider.get(), (AnalyticsLogger) analyticsLoggerProvider.get());
    }

    public AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory(AuthPhoneEnterModule module, a_2 interactorProvider, a_2 analyticsLoggerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory create(AuthPhoneEnterModule module, a_2 interactorProvider, a_2 analyticsLoggerProvider) {
        return new AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Static path for callers that already hold the dependencies. The module's result goes through
     * s3.c_2.o before it is returned.
     */
    public static PhoneEnterViewModelFactory provideAuthPhoneEnterViewModelFactory(AuthPhoneEnterModule module, AuthPhoneEnterInteractor interactor, AnalyticsLogger logger) {
        PhoneEnterViewModelFactory factory = module.provideAuthPhoneEnterViewModelFactory(interactor, logger);
        s3.c_2.o(factory);
        return factory;
    }
}
