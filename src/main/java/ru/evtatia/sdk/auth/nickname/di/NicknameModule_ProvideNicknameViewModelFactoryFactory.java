/*
 * Dagger factory producing a NicknameViewModelFactory from a NicknameInteractor and an
 * AnalyticsLogger. On every get() it resolves both providers, the interactor first, and passes the
 * values to the module's provideNicknameViewModelFactory through the static helper of the same
 * name; create and the constructor only store the module and the providers.
 */
package ru.evtatia.sdk.auth.nickname.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractor;
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory;

import javax.inject.Provider;

public final class NicknameModule_ProvideNicknameViewModelFactoryFactory implements Factory {
    private final NicknameModule module;
    /**
     * Raw Provider: its value is cast to NicknameInteractor only inside get(), so a provider
     * yielding another type fails there with ClassCastException, not at construction.
     */
    private final Provider interactorProvider;
    private final Provider analyticsLoggerProvider;

    @Override
    public NicknameViewModelFactory get() {
        return provideNicknameViewModelFactory(this.module, (NicknameInteractor) this.interactorProvider.get(), (AnalyticsLogger) this.analyticsLoggerProvider.get());
    }

    public NicknameModule_ProvideNicknameViewModelFactoryFactory(NicknameModule module, Provider interactorProvider, Provider analyticsLoggerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static NicknameModule_ProvideNicknameViewModelFactoryFactory create(NicknameModule module, Provider interactorProvider, Provider analyticsLoggerProvider) {
        return new NicknameModule_ProvideNicknameViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    public static NicknameViewModelFactory provideNicknameViewModelFactory(NicknameModule instance, NicknameInteractor nicknameInteractor, AnalyticsLogger analyticsLogger) {
        NicknameViewModelFactory factory = instance.provideNicknameViewModelFactory(nicknameInteractor, analyticsLogger);
        // Rejects a null result from the module with an exception instead of returning it.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
