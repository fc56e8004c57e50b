/*
 * Dagger factory that supplies a PhoneConfirmViewModelFactory by delegating to
 * AccountPhoneConfirmModule with an AccountPhoneConfirmInteractor and an AnalyticsLogger. get
 * pulls one value from each provider and hands them to the static provide method, which calls the
 * module and rejects a null result.
 */
package ru.evtatia.sdk.auth.phone.confirm.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.confirm.impl.AccountPhoneConfirmInteractor;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;

import javax.inject.Provider;

public final class AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory
        implements Factory<PhoneConfirmViewModelFactory> {

    private final AccountPhoneConfirmModule module;
    /**
     * Its get runs on every factory get, so whether interactor instances are shared depends on how
     * this provider is scoped.
     */
    private final Provider<AccountPhoneConfirmInteractor> interactorProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory(
            AccountPhoneConfirmModule module,
            Provider<AccountPhoneConfirmInteractor> interactorProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same three arguments in the
     * same order.
     */
    public static AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory create(
            AccountPhoneConfirmModule module,
            Provider<AccountPhoneConfirmInteractor> interactorProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Callable directly with ready dependencies, bypassing the providers.
     */
    public static PhoneConfirmViewModelFactory provideAccountPhoneConfirmViewModelFactory(
            AccountPhoneConfirmModule instance,
            AccountPhoneConfirmInteractor interactor,
            AnalyticsLogger analyticsLogger
    ) {
        PhoneConfirmViewModelFactory result = instance.provideAccountPhoneConfirmViewModelFactory(interactor, analyticsLogger);
        // Throws NullPointerException if the module returned null, so get never yields null.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    /**
     * Re-queries both providers and re-invokes the module on each call; nothing is memoised here.
     */
    @Override
    public PhoneConfirmViewModelFactory get() {
        return provideAccountPhoneConfirmViewModelFactory(
                module,
                interactorProvider.get(),
                analyticsLoggerProvider.get()
        );
    }
}
