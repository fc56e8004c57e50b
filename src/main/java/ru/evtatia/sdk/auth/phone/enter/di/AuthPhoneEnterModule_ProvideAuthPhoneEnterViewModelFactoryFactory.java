/*
 * Dagger factory that builds the PhoneEnterViewModelFactory for the auth phone entry flow through
 * AuthPhoneEnterModule. get reads an AuthPhoneEnterInteractor and an analytics logger from their
 * providers on each call, and the static provide method passes them to the module and refuses a
 * null result.
 */
package ru.evtatia.sdk.auth.phone.enter.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.enter.impl.AuthPhoneEnterInteractor;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;

import javax.inject.Provider;

public final class AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory implements Factory {
    private final AuthPhoneEnterModule module;
    private final Provider interactorProvider;
    private final Provider analyticsLoggerProvider;

    @Override
    public PhoneEnterViewModelFactory get() {
        // Both providers are queried on every call, so whether instances are shared is decided by
        // the providers; a wrong provider type fails at the cast.
        return provideAuthPhoneEnterViewModelFactory(module, (AuthPhoneEnterInteractor) interactorProvider.get(), (AnalyticsLogger) analyticsLoggerProvider.get());
    }

    public AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory(AuthPhoneEnterModule module, Provider interactorProvider, Provider analyticsLoggerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Static entry point for the generated graph that only wraps the constructor.
     */
    public static AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory create(AuthPhoneEnterModule module, Provider interactorProvider, Provider analyticsLoggerProvider) {
        return new AuthPhoneEnterModule_ProvideAuthPhoneEnterViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Callable without a factory instance when the module, interactor and logger are already at
     * hand.
     */
    public static PhoneEnterViewModelFactory provideAuthPhoneEnterViewModelFactory(AuthPhoneEnterModule module, AuthPhoneEnterInteractor interactor, AnalyticsLogger logger) {
        PhoneEnterViewModelFactory factory = module.provideAuthPhoneEnterViewModelFactory(interactor, logger);
        // Throws when the module method returns null, so a null factory never reaches injection.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
