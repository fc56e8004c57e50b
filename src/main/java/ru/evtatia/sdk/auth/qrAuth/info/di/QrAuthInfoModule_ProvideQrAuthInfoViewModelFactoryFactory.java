package ru.evtatia.sdk.auth.qrAuth.info.di;

import O7.c_2;

import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory;

import w8.a_2;

/**
 * get() first resolves the interactor from its provider, then asks the module for a factory built
 * on it; no result is kept.
 */
public final class QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory implements c_2 {
    private final a_2 interactorProvider;

    private final QrAuthInfoModule module;

    public QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory(QrAuthInfoModule module, a_2 interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory create(QrAuthInfoModule module, a_2 interactorProvider) {
        return new QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory(module, interactorProvider);
    }

    public static QrAuthInfoViewModelFactory provideQrAuthInfoViewModelFactory(QrAuthInfoModule instance, QrAuthInfoInteractor interactor) {
        QrAuthInfoViewModelFactory factory = instance.provideQrAuthInfoViewModelFactory(interactor);
        s3.c_2.o(factory);
        return factory;
    }

    @Override
    public QrAuthInfoViewModelFactory get() {
        // The cast to QrAuthInfoInteractor runs only when get() is called, so a mismatched
        // provider is not detected when this object is created.
        return provideQrAuthInfoViewModelFactory(module, (QrAuthInfoInteractor) interactorProvider.get());
    }
}
