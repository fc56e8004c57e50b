/*
 * Dagger factory for QrAuthInfoInteractor. On get, it pulls a SignInRepository from its provider,
 * casts it, and hands it with the module to the static provide method. That method builds the
 * interactor through the module and rejects a null result.
 */
package ru.evtatia.sdk.auth.qrAuth.info.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.api.signIn.SignInRepository;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor;

import javax.inject.Provider;

public final class QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory implements Factory {
    /**
     * A raw Provider, so its value is cast to SignInRepository on each get. It is queried anew on
     * every call rather than once at construction.
     */
    private final Provider signInRepositoryProvider;

    private final QrAuthInfoModule module;

    public QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory(QrAuthInfoModule module, Provider signInRepositoryProvider) {
        this.module = module;
        this.signInRepositoryProvider = signInRepositoryProvider;
    }

    public static QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory create(QrAuthInfoModule module, Provider signInRepositoryProvider) {
        return new QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory(module, signInRepositoryProvider);
    }

    public static QrAuthInfoInteractor provideQrAuthInfoInteractor(QrAuthInfoModule instance, SignInRepository signInRepository) {
        QrAuthInfoInteractor interactor = instance.provideQrAuthInfoInteractor(signInRepository);
        // A null interactor from the module throws NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(interactor);
        return interactor;
    }

    @Override
    public QrAuthInfoInteractor get() {
        // The repository is fetched before the module is called. A provider that returns a
        // different type fails the cast at this point, before the module runs.
        return provideQrAuthInfoInteractor(module, (SignInRepository) signInRepositoryProvider.get());
    }
}
