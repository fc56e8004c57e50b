/*
 * Dagger factory for the auth password-create flow: get() resolves an
 * AuthPasswordCreateInteractor, a ProcessMapper and an AnalyticsLogger from its providers. It
 * passes them to the module's provideAuthPasswordCreateViewModelFactory and fails on a null
 * return. The factory differs from the account variant only in the module and interactor types.
 */
package ru.evtatia.sdk.auth.password.create.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.password.create.impl.AuthPasswordCreateInteractor;
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory;
import ru.evtatia.sdk.auth.router.ProcessMapper;

import javax.inject.Provider;

public final class AuthPasswordCreateModule_ProvideAuthPasswordCreateViewModelFactoryFactory implements Factory<PasswordCreateViewModelFactory> {
    /**
     * Stored as raw providers; each value is cast to its expected type inside get(), so a
     * mismatched provider fails at that point.
     */
    private final Provider analyticsLoggerProvider;
    private final Provider interactorProvider;
    private final AuthPasswordCreateModule module;
    private final Provider processMapperProvider;

    /**
     * The three providers are taken positionally as the interactor, the process mapper and the
     * analytics logger; reordering them breaks the casts in get().
     */
    public AuthPasswordCreateModule_ProvideAuthPasswordCreateViewModelFactoryFactory(AuthPasswordCreateModule authPasswordCreateModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = authPasswordCreateModule;
        this.interactorProvider = provider;
        this.processMapperProvider = provider2;
        this.analyticsLoggerProvider = provider3;
    }

    public static AuthPasswordCreateModule_ProvideAuthPasswordCreateViewModelFactoryFactory create(AuthPasswordCreateModule authPasswordCreateModule, Provider provider, Provider provider2, Provider provider3) {
        return new AuthPasswordCreateModule_ProvideAuthPasswordCreateViewModelFactoryFactory(authPasswordCreateModule, provider, provider2, provider3);
    }

    /**
     * Static entry point that performs the module call and null check without needing an instance
     * of this factory.
     */
    public static PasswordCreateViewModelFactory provideAuthPasswordCreateViewModelFactory(AuthPasswordCreateModule authPasswordCreateModule, AuthPasswordCreateInteractor authPasswordCreateInteractor, ProcessMapper processMapper, AnalyticsLogger analyticsLogger) {
        PasswordCreateViewModelFactory passwordCreateViewModelFactory = authPasswordCreateModule.provideAuthPasswordCreateViewModelFactory(authPasswordCreateInteractor, processMapper, analyticsLogger);
        // Rejects a null from the module with an exception, so callers of this method never
        // receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(passwordCreateViewModelFactory);
        return passwordCreateViewModelFactory;
    }

    @Override
    public PasswordCreateViewModelFactory get() {
        // Each get() asks every provider again and invokes the module anew; no caching happens in
        // this class.
        return provideAuthPasswordCreateViewModelFactory(this.module, (AuthPasswordCreateInteractor) this.interactorProvider.get(), (ProcessMapper) this.processMapperProvider.get(), (AnalyticsLogger) this.analyticsLoggerProvider.get());
    }
}
