/*
 * Dagger factory that builds the PhoneEnterViewModelFactory for the account phone entry flow by
 * delegating to AccountPhoneEnterModule. Each get call pulls an interactor and an analytics logger
 * from their providers and passes them to the static provide method, which calls the module and
 * rejects a null result.
 */
package ru.evtatia.sdk.auth.phone.enter.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.enter.impl.AccountPhoneEnterInteractor;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;

import javax.inject.Provider;

public final class AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory implements Factory {
    private final AccountPhoneEnterModule module;
    private final Provider interactorProvider;
    private final Provider analyticsLoggerProvider;

    /**
     * Reads both providers on every call, so any reuse of instances depends on the providers and
     * not on this class; a provider that yields the wrong type fails at the cast.
     */
    @Override
    public PhoneEnterViewModelFactory get() {
        return provideAccountPhoneEnterViewModelFactory(module, (AccountPhoneEnterInteractor) interactorProvider.get(), (AnalyticsLogger) analyticsLoggerProvider.get());
    }

    public AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory(AccountPhoneEnterModule module, Provider interactorProvider, Provider analyticsLoggerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Static entry point for the generated graph; it only calls the constructor.
     */
    public static AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory create(AccountPhoneEnterModule module, Provider interactorProvider, Provider analyticsLoggerProvider) {
        return new AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Usable without a factory instance, so callers can supply the module, interactor and logger
     * directly.
     */
    public static PhoneEnterViewModelFactory provideAccountPhoneEnterViewModelFactory(AccountPhoneEnterModule module, AccountPhoneEnterInteractor interactor, AnalyticsLogger logger) {
        PhoneEnterViewModelFactory factory = module.provideAccountPhoneEnterViewModelFactory(interactor, logger);
        // A null from the module method throws here instead of entering the injection graph.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
