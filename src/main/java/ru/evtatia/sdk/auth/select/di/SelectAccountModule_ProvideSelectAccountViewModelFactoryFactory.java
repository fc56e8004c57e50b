/*
 * Builds a SelectAccountViewModelFactory from a SelectAccountModule plus two providers, one for
 * the interactor and one for the analytics logger. create() and the constructor only store these
 * three inputs, so no dependency is resolved at construction. get() pulls one value from each
 * provider and passes them, with the module, to the static provide method.
 */
package ru.evtatia.sdk.auth.select.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.select.impl.SelectAccountInteractor;
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory;

import javax.inject.Provider;

public final class SelectAccountModule_ProvideSelectAccountViewModelFactoryFactory implements Factory {
    private final Provider analyticsLoggerProvider;
    private final Provider interactorProvider;
    private final SelectAccountModule module;

    /**
     * Keep interactorProvider before analyticsLoggerProvider: both are typed Provider, so swapping them
     * still compiles and shows up only when get() casts the values.
     */
    public SelectAccountModule_ProvideSelectAccountViewModelFactoryFactory(SelectAccountModule selectAccountModule, Provider interactorProvider, Provider analyticsLoggerProvider) {
        this.module = selectAccountModule;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static SelectAccountModule_ProvideSelectAccountViewModelFactoryFactory create(SelectAccountModule selectAccountModule, Provider interactorProvider, Provider analyticsLoggerProvider) {
        return new SelectAccountModule_ProvideSelectAccountViewModelFactoryFactory(selectAccountModule, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Can be called without an instance when the interactor and logger are already at hand. The
     * argument order is module, then interactor, then logger.
     */
    public static SelectAccountViewModelFactory provideSelectAccountViewModelFactory(SelectAccountModule selectAccountModule, SelectAccountInteractor selectAccountInteractor, AnalyticsLogger analyticsLogger) {
        SelectAccountViewModelFactory factory = selectAccountModule.provideSelectAccountViewModelFactory(selectAccountInteractor, analyticsLogger);
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public SelectAccountViewModelFactory get() {
        // Provider results are cast without a check, so a provider that yields the wrong type
        // throws ClassCastException at the first get(), not at construction.
        return provideSelectAccountViewModelFactory(this.module, (SelectAccountInteractor) this.interactorProvider.get(), (AnalyticsLogger) this.analyticsLoggerProvider.get());
    }
}
