package ru.evtatia.sdk.auth.loading.di;

import O7.c_2;

import ru.evtatia.sdk.auth.loading.impl.AuthLoadingInteractor;
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory;

import w8.a_2;

import y8.i_2;

/**
 * Each get() asks both providers again and calls the module anew, and this class keeps no result
 * between calls.
 */
public final class AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory implements c_2<AuthLoadingViewModelFactory> {
    private final AuthLoadingModule module;

    private final a_2<AuthLoadingInteractor> interactorProvider;

    private final a_2<i_2> lazyConfigProvider;

    public AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory(AuthLoadingModule module,
                                                                       a_2<AuthLoadingInteractor> interactorProvider,
                                                                       a_2<i_2> lazyConfigProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.lazyConfigProvider = lazyConfigProvider;
    }

    public static AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory create(
            AuthLoadingModule module,
            a_2<AuthLoadingInteractor> interactorProvider,
            a_2<i_2> lazyConfigProvider
    ) {
        return new AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory(module, interactorProvider,
                lazyConfigProvider);
    }

    /**
     * Being static, this lets code that already holds an interactor and config build the factory
     * without going through providers.
     */
    public static AuthLoadingViewModelFactory provideAuthLoadingViewModelFactory(
            AuthLoadingModule module,
            AuthLoadingInteractor interactor,
            i_2 config) {
        AuthLoadingViewModelFactory factory = module.provideAuthLoadingViewModelFactory(interactor, config);
        s3.c_2.o(factory);
        return factory;
    }

    @Override
    public AuthLoadingViewModelFactory get() {
        // The interactor provider is read before the config provider, following the parameter
        // order.
        return provideAuthLoadingViewModelFactory(module, interactorProvider.get(), lazyConfigProvider.get());
    }
}
