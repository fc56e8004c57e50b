package ru.evtatia.sdk.auth.qrAuth.info.di;

import O7.c_2;

import ru.evtatia.sdk.auth.api.signIn.SignInRepository;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor;

import w8.a_2;

/**
 * Every get() looks up the repository from its provider and asks the module again; nothing is kept
 * between calls.
 */
public final class QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory implements c_2 {
    private final a_2 signInRepositoryProvider;

    private final QrAuthInfoModule module;

    public QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory(QrAuthInfoModule module, a_2 signInRepositoryProvider) {
        this.module = module;
        this.signInRepositoryProvider = signInRepositoryProvider;
    }

    public static QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory create(QrAuthInfoModule module, a_2 signInRepositoryProvider) {
        return new QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory(module, signInRepositoryProvider);
    }

    public static QrAuthInfoInteractor provideQrAuthInfoInteractor(QrAuthInfoModule instance, SignInRepository signInRepository) {
        QrAuthInfoInteractor interactor = instance.provideQrAuthInfoInteractor(signInRepository);
        s3.c_2.o(interactor);
        return interactor;
    }

    @Override
    public QrAuthInfoInteractor get() {
        // The provider result is cast to SignInRepository only here, so a provider of the wrong
        // type fails on get(), not at construction.
        return provideQrAuthInfoInteractor(module, (SignInRepository) signInRepositoryProvider.get());
    }
}
