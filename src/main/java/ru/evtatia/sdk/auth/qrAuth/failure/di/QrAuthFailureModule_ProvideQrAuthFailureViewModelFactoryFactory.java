/*
 * Dagger factory that supplies a QrAuthFailureViewModelFactory from QrAuthFailureModule. The
 * create method wraps the module, and get forwards it to the static provide method, which calls
 * the module and checks the result before returning it.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory;

public final class QrAuthFailureModule_ProvideQrAuthFailureViewModelFactoryFactory implements Factory {

    private final QrAuthFailureModule module;

    public QrAuthFailureModule_ProvideQrAuthFailureViewModelFactoryFactory(QrAuthFailureModule module) {
        this.module = module;
    }

    public static QrAuthFailureModule_ProvideQrAuthFailureViewModelFactoryFactory create(QrAuthFailureModule module) {
        return new QrAuthFailureModule_ProvideQrAuthFailureViewModelFactoryFactory(module);
    }

    public static QrAuthFailureViewModelFactory provideQrAuthFailureViewModelFactory(QrAuthFailureModule instance) {
        QrAuthFailureViewModelFactory factory = instance.provideQrAuthFailureViewModelFactory();
        // Throws NullPointerException if the module method returns null, so a null factory is
        // never handed to an injection site.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    /**
     * Holds no cached instance. Each call asks the module again, so whether the same factory comes
     * back depends on the module method.
     */
    @Override
    public QrAuthFailureViewModelFactory get() {
        return provideQrAuthFailureViewModelFactory(module);
    }
}
