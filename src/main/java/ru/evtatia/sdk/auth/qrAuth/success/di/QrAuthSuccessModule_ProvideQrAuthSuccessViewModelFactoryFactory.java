/*
 * Supplies a QrAuthSuccessViewModelFactory from a QrAuthSuccessModule in one of two ways. An
 * instance built by create() delegates on every get(), or the static provide method can be called
 * directly with a module in hand.
 */
package ru.evtatia.sdk.auth.qrAuth.success.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory;

public final class QrAuthSuccessModule_ProvideQrAuthSuccessViewModelFactoryFactory implements Factory {
    private final QrAuthSuccessModule module;

    public QrAuthSuccessModule_ProvideQrAuthSuccessViewModelFactoryFactory(QrAuthSuccessModule qrAuthSuccessModule) {
        this.module = qrAuthSuccessModule;
    }

    public static QrAuthSuccessModule_ProvideQrAuthSuccessViewModelFactoryFactory create(QrAuthSuccessModule qrAuthSuccessModule) {
        return new QrAuthSuccessModule_ProvideQrAuthSuccessViewModelFactoryFactory(qrAuthSuccessModule);
    }

    public static QrAuthSuccessViewModelFactory provideQrAuthSuccessViewModelFactory(QrAuthSuccessModule qrAuthSuccessModule) {
        // Every get() makes a fresh call to the module, because nothing in this class keeps the
        // result, so any reuse depends on the module method itself.
        QrAuthSuccessViewModelFactory factory = qrAuthSuccessModule.provideQrAuthSuccessViewModelFactory();
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public QrAuthSuccessViewModelFactory get() {
        return provideQrAuthSuccessViewModelFactory(this.module);
    }
}
