/*
 * Supplies an AuthLoadingViewModelFactory to Dagger by delegating to AuthLoadingModule. create
 * stores the module and two providers. Each get call pulls an interactor and a Lazy Config from
 * those providers and passes them to the static provide method, which calls the module and rejects
 * a null result.
 */
package ru.evtatia.sdk.auth.loading.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingInteractor;
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory;

import javax.inject.Provider;

import kotlin.Lazy;

public final class AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory implements Factory<AuthLoadingViewModelFactory> {
    private final AuthLoadingModule module;

    private final Provider<AuthLoadingInteractor> interactorProvider;

    /**
     * Yields a Kotlin Lazy wrapper rather than a Config, so the config is not computed when this
     * factory is built; the module receives the wrapper and reads the value when it needs it.
     */
    private final Provider<Lazy<Config>> lazyConfigProvider;

    public AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory(AuthLoadingModule module,
                                                                       Provider<AuthLoadingInteractor> interactorProvider,
                                                                       Provider<Lazy<Config>> lazyConfigProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.lazyConfigProvider = lazyConfigProvider;
    }

    public static AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory create(
            AuthLoadingModule module,
            Provider<AuthLoadingInteractor> interactorProvider,
            Provider<Lazy<Config>> lazyConfigProvider
    ) {
        return new AuthLoadingModule_ProvideAuthLoadingViewModelFactoryFactory(module, interactorProvider,
                lazyConfigProvider);
    }

    public static AuthLoadingViewModelFactory provideAuthLoadingViewModelFactory(
            AuthLoadingModule module,
            AuthLoadingInteractor interactor,
            Lazy<Config> config) {
        AuthLoadingViewModelFactory factory = module.provideAuthLoadingViewModelFactory(interactor, config);
        // Throws NullPointerException if the module returned null, so get never hands null to its
        // callers.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public AuthLoadingViewModelFactory get() {
        // Dependencies are fetched on every call, so whether instances are shared depends on the
        // providers passed to create.
        return provideAuthLoadingViewModelFactory(module, interactorProvider.get(), lazyConfigProvider.get());
    }
}
