/*
 * Dagger factory producing an OauthNotFoundViewModelFactory from an OauthNotFoundInteractor and a
 * dagger Lazy. get() resolves the interactor provider and the provider of the Lazy wrapper, then
 * delegates to the module's provideOauthNotFoundViewModelFactory through the static helper; create
 * and the constructor only store references.
 */
package ru.evtatia.sdk.auth.oauth.notFound.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractor;
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory;

import javax.inject.Provider;

import dagger.Lazy;

public final class OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory implements Factory {
    private final OauthNotFoundModule module;
    private final Provider interactorProvider;
    /**
     * Yields a dagger.Lazy rather than the value itself, so the wrapped value is resolved only
     * when the receiving factory calls Lazy.get(), not when this factory's get() runs.
     */
    private final Provider lazyConfigProvider;

    @Override
    public OauthNotFoundViewModelFactory get() {
        // Both values are resolved again on every get(), in field order, before the module method
        // is called.
        return provideOauthNotFoundViewModelFactory(this.module, (OauthNotFoundInteractor) this.interactorProvider.get(), (Lazy) this.lazyConfigProvider.get());
    }

    public OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory(OauthNotFoundModule module, Provider interactorProvider, Provider lazyConfigProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.lazyConfigProvider = lazyConfigProvider;
    }

    public static OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory create(OauthNotFoundModule module, Provider interactorProvider, Provider lazyConfigProvider) {
        return new OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory(module, interactorProvider, lazyConfigProvider);
    }

    public static OauthNotFoundViewModelFactory provideOauthNotFoundViewModelFactory(OauthNotFoundModule instance, OauthNotFoundInteractor oauthNotFoundInteractor, Lazy lazyConfig) {
        OauthNotFoundViewModelFactory factory = instance.provideOauthNotFoundViewModelFactory(oauthNotFoundInteractor, lazyConfig);
        // Throws if the module returned null, so get() never hands out a null factory.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
