package ru.evtatia.sdk.auth.nickname.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractor;
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory;

import w8.a_2;

/**
 * Builds a NicknameViewModelFactory from an interactor and an analytics logger, each taken from
 * its own provider.
 */
public final class NicknameModule_ProvideNicknameViewModelFactoryFactory implements c_2 {
    private final NicknameModule module;
    private final a_2 interactorProvider;
    private final a_2 analyticsLoggerProvider;

    @Override
    public NicknameViewModelFactory get() {
        return provideNicknameViewModelFactory(this.module, (NicknameInteractor) this.interactorProvider.get(), (AnalyticsLogger) this.analyticsLoggerProvider.get());
    }

    public NicknameModule_ProvideNicknameViewModelFactoryFactory(NicknameModule module, a_2 interactorProvider, a_2 analyticsLoggerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static NicknameModule_ProvideNicknameViewModelFactoryFactory create(NicknameModule module, a_2 interactorProvider, a_2 analyticsLoggerProvider) {
        return new NicknameModule_ProvideNicknameViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Lets callers pass ready dependencies instead of going through the providers.
     */
    public static NicknameViewModelFactory provideNicknameViewModelFactory(NicknameModule instance, NicknameInteractor nicknameInteractor, AnalyticsLogger analyticsLogger) {
        NicknameViewModelFactory factory = instance.provideNicknameViewModelFactory(nicknameInteractor, analyticsLogger);
        s3.c_2.o(factory);
        return factory;
    }
}
