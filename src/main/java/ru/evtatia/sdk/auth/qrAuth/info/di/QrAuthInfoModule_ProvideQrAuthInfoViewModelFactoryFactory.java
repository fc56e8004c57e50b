/*
 * Dagger factory for QrAuthInfoViewModelFactory, which depends on a QrAuthInfoInteractor. On get,
 * it asks interactorProvider for the interactor, casts it, and passes it with the module to the
 * static provide method. That method builds the view model factory through the module and rejects
 * null.
 */
package ru.evtatia.sdk.auth.qrAuth.info.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory;

import javax.inject.Provider;

public final class QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory implements Factory {
    /**
     * Queried on every get, so whether successive view model factories share one interactor
     * depends on the provider passed to create.
     */
    private final Provider interactorProvider;

    private final QrAuthInfoModule module;

    public QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory(QrAuthInfoModule module, Provider interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory create(QrAuthInfoModule module, Provider interactorProvider) {
        return new QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory(module, interactorProvider);
    }

    public static QrAuthInfoViewModelFactory provideQrAuthInfoViewModelFactory(QrAuthInfoModule instance, QrAuthInfoInteractor interactor) {
        QrAuthInfoViewModelFactory factory = instance.provideQrAuthInfoViewModelFactory(interactor);
        // Throws NullPointerException when the module returns null, so callers of get never
        // receive null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public QrAuthInfoViewModelFactory get() {
        // The interactor is obtained and cast first. A wrong-typed provider value fails here,
        // before the module is asked for a factory.
        return provideQrAuthInfoViewModelFactory(module, (QrAuthInfoInteractor) interactorProvider.get());
    }
}
