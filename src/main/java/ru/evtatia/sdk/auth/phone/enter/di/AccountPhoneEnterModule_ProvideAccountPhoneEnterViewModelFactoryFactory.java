package ru.evtatia.sdk.auth.phone.enter.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.enter.impl.AccountPhoneEnterInteractor;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;

import w8.a_2;

/**
 * Builds a PhoneEnterViewModelFactory through the module, resolving the account interactor and
 * logger from providers.
 */
public final class AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory implements c_2 {
    private final AccountPhoneEnterModule module;
    private final a_2 interactorProvider;
    private final a_2 analyticsLoggerProvider;

    @Override
    public PhoneEnterViewModelFactory get() {
        return provideAccountPhoneEnterViewModelFactory(module, (AccountPhoneEnterInteractor) interactorProvider.get(), (AnalyticsLogger) analyticsLoggerProvider.get());
    }

    public AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory(AccountPhoneEnterModule module, a_2 interactorProvider, a_2 analyticsLoggerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory create(AccountPhoneEnterModule module, a_2 interactorProvider, a_2 analyticsLoggerProvider) {
        return new AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Static path for callers that already hold the dependencies. The module's result goes through
     * s3.c_2.o before it is returned.
     */
    public static PhoneEnterViewModelFactory provideAccountPhoneEnterViewModelFactory(AccountPhoneEnterModule module, AccountPhoneEnterInteractor interactor, AnalyticsLogger logger) {
        PhoneEnterViewModelFactory factory = module.provideAccountPhoneEnterViewModelFactory(interactor, logger);
        s3.c_2.o(factory);
        return factory;
    }
}
