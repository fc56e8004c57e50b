/*
 * Dagger factory that yields a PasswordCreateViewModelFactory for the account password-create
 * flow. get() pulls an AccountPasswordCreateInteractor, a ProcessMapper and an AnalyticsLogger
 * from three providers. It hands them to the module's provide method and rejects a null result.
 * The static create() and provide methods let component code either keep this factory or call the
 * module directly.
 */
package ru.evtatia.sdk.auth.password.create.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.password.create.impl.AccountPasswordCreateInteractor;
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory;
import ru.evtatia.sdk.auth.router.ProcessMapper;

import javax.inject.Provider;

public final class AccountPasswordCreateModule_ProvideAccountPasswordCreateViewModelFactoryFactory implements Factory<PasswordCreateViewModelFactory> {
    /**
     * Raw Provider fields: get() casts each result, so a provider that yields the wrong type fails
     * with ClassCastException only when get() runs.
     */
    private final Provider analyticsLoggerProvider;
    private final Provider interactorProvider;
    private final AccountPasswordCreateModule module;
    private final Provider processMapperProvider;

    /**
     * Argument order matters: provider, provider2 and provider3 become the interactor,
     * process-mapper and analytics-logger providers, in that order.
     */
    public AccountPasswordCreateModule_ProvideAccountPasswordCreateViewModelFactoryFactory(AccountPasswordCreateModule accountPasswordCreateModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = accountPasswordCreateModule;
        this.interactorProvider = provider;
        this.processMapperProvider = provider2;
        this.analyticsLoggerProvider = provider3;
    }

    public static AccountPasswordCreateModule_ProvideAccountPasswordCreateViewModelFactoryFactory create(AccountPasswordCreateModule accountPasswordCreateModule, Provider provider, Provider provider2, Provider provider3) {
        return new AccountPasswordCreateModule_ProvideAccountPasswordCreateViewModelFactoryFactory(accountPasswordCreateModule, provider, provider2, provider3);
    }

    /**
     * Usable without a factory instance; it performs the same module call and null check that
     * get() relies on.
     */
    public static PasswordCreateViewModelFactory provideAccountPasswordCreateViewModelFactory(AccountPasswordCreateModule accountPasswordCreateModule, AccountPasswordCreateInteractor accountPasswordCreateInteractor, ProcessMapper processMapper, AnalyticsLogger analyticsLogger) {
        PasswordCreateViewModelFactory passwordCreateViewModelFactory = accountPasswordCreateModule.provideAccountPasswordCreateViewModelFactory(accountPasswordCreateInteractor, processMapper, analyticsLogger);
        // Throws if the module returned null, so this method never hands back a null factory.
        dagger.internal.Preconditions.checkNotNullFromProvides(passwordCreateViewModelFactory);
        return passwordCreateViewModelFactory;
    }

    @Override
    public PasswordCreateViewModelFactory get() {
        // Calls each provider and the module again on every get() and caches nothing here, so
        // whether instances are shared depends on the providers and the module.
        return provideAccountPasswordCreateViewModelFactory(this.module, (AccountPasswordCreateInteractor) this.interactorProvider.get(), (ProcessMapper) this.processMapperProvider.get(), (AnalyticsLogger) this.analyticsLoggerProvider.get());
    }
}
