/*
 * Dagger factory that produces the same PhoneConfirmViewModelFactory type as the account variant,
 * but builds it through AuthPhoneConfirmModule from an AuthPhoneConfirmInteractor and an
 * AnalyticsLogger. get pulls one value from each provider and passes them to the static provide
 * method, which rejects a null module result.
 */
package ru.evtatia.sdk.auth.phone.confirm.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.confirm.impl.AuthPhoneConfirmInteractor;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;

import javax.inject.Provider;

public final class AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory implements Factory<PhoneConfirmViewModelFactory> {
    private final AuthPhoneConfirmModule module;
    /**
     * Its get runs on every factory get, so sharing of interactor instances depends on this
     * provider's scope.
     */
    private final Provider<AuthPhoneConfirmInteractor> interactorProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory(
            AuthPhoneConfirmModule module,
            Provider<AuthPhoneConfirmInteractor> interactorProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory create(
            AuthPhoneConfirmModule module,
            Provider<AuthPhoneConfirmInteractor> interactorProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Callable directly when the interactor and logger are already resolved.
     */
    public static PhoneConfirmViewModelFactory provideAuthPhoneConfirmViewModelFactory(
            AuthPhoneConfirmModule instance,
            AuthPhoneConfirmInteractor interactor,
            AnalyticsLogger analyticsLogger
    ) {
        PhoneConfirmViewModelFactory result = instance.provideAuthPhoneConfirmViewModelFactory(interactor, analyticsLogger);
        // A null from the module throws NullPointerException here instead of being injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    /**
     * Asks both providers and calls the module anew each time; nothing is cached.
     */
    @Override
    public PhoneConfirmViewModelFactory get() {
        return provideAuthPhoneConfirmViewModelFactory(
                module,
                interactorProvider.get(),
                analyticsLoggerProvider.get()
        );
    }
}
