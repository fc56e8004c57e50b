package ru.evtatia.sdk.auth.oauth.notFound.di;

import O7.c_2;

import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractor;
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory;

import w8.a_2;

import y8.i_2;

/**
 * Builds an OauthNotFoundViewModelFactory from an interactor and an i_2 value, each fetched from
 * its own provider.
 */
public final class OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory implements c_2 {
    private final OauthNotFoundModule module;
    private final a_2 interactorProvider;
    private final a_2 lazyConfigProvider;

    @Override
    public OauthNotFoundViewModelFactory get() {
        return provideOauthNotFoundViewModelFactory(this.module, (OauthNotFoundInteractor) this.interactorProvider.get(), (i_2) this.lazyConfigProvider.get());
    }

    public OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory(OauthNotFoundModule module, a_2 interactorProvider, a_2 lazyConfigProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.lazyConfigProvider = lazyConfigProvider;
    }

    public static OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory create(OauthNotFoundModule module, a_2 interactorProvider, a_2 lazyConfigProvider) {
        return new OauthNotFoundModule_ProvideOauthNotFoundViewModelFactoryFactory(module, interactorProvider, lazyConfigProvider);
    }

    /**
     * Static path for callers that already hold the interactor and the i_2 value.
     */
    public static OauthNotFoundViewModelFactory provideOauthNotFoundViewModelFactory(OauthNotFoundModule instance, OauthNotFoundInteractor oauthNotFoundInteractor, i_2 lazyConfig) {
        OauthNotFoundViewModelFactory factory = instance.provideOauthNotFoundViewModelFactory(oauthNotFoundInteractor, lazyConfig);
        s3.c_2.o(factory);
        return factory;
    }
}
