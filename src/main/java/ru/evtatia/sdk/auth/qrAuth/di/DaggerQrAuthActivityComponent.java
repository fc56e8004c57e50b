/*
 * Builds the QR approval graph's view-model factories for one QrAuthActivityComponent. create
 * checks its arguments and builds the component, whose constructor wires providers in dependency
 * order: the sign-in repository, the info interactor that takes it, then the three view-model
 * factories. Each provider wrapped in DoubleCheck makes its object on the first get and returns
 * that same object afterwards, so one component holds one repository and one factory of each kind.
 */
package ru.evtatia.sdk.auth.qrAuth.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.signIn.SignInRepository;
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository;
import ru.evtatia.sdk.auth.backend.SignInBackend;
import ru.evtatia.sdk.auth.qrAuth.failure.di.QrAuthFailureModule;
import ru.evtatia.sdk.auth.qrAuth.failure.di.QrAuthFailureModule_ProvideQrAuthFailureViewModelFactoryFactory;
import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.info.di.QrAuthInfoModule;
import ru.evtatia.sdk.auth.qrAuth.info.di.QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory;
import ru.evtatia.sdk.auth.qrAuth.info.di.QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.success.di.QrAuthSuccessModule;
import ru.evtatia.sdk.auth.qrAuth.success.di.QrAuthSuccessModule_ProvideQrAuthSuccessViewModelFactoryFactory;
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory;

/**
 * Written by hand in the form Dagger generates: factory().create(context, config). The sign-in
 * repository is the service's stand-in (stubs/ru/evtatia/sdk/auth/backend), one per component.
 */
public final class DaggerQrAuthActivityComponent {
    /**
     * The only way to obtain a component.
     */
    public static QrAuthActivityComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements QrAuthActivityComponent.Factory {
        @Override
        public QrAuthActivityComponent create(Context context, Config config) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a missing context
            // or config fails at creation.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            // Each call builds a fresh component with new module instances, so separate components
            // share nothing except whatever SignInBackend's getInstance returns.
            return new QrAuthActivityComponentImpl(new QrAuthInfoModule(), new QrAuthFailureModule(), new QrAuthSuccessModule());
        }
    }

    private static final class QrAuthActivityComponentImpl implements QrAuthActivityComponent {
        private final Provider<SignInRepository> signInRepositoryProvider;

        private final Provider<QrAuthInfoViewModelFactory> qrAuthInfoViewModelFactoryProvider;

        private final Provider<QrAuthFailureViewModelFactory> qrAuthFailureViewModelFactoryProvider;

        private final Provider<QrAuthSuccessViewModelFactory> qrAuthSuccessViewModelFactoryProvider;

        private QrAuthActivityComponentImpl(QrAuthInfoModule qrAuthInfoModule, QrAuthFailureModule qrAuthFailureModule,
                QrAuthSuccessModule qrAuthSuccessModule) {
            // Built first because the interactor provider below reads it; nothing is made until
            // the first get.
            signInRepositoryProvider = DoubleCheck.provider(() -> new InMemorySignInRepository(SignInBackend.Companion.getInstance()));
            // Not wrapped in DoubleCheck: its only reader here is the info factory provider, which
            // is itself made once.
            Provider interactorProvider = QrAuthInfoModule_ProvideQrAuthInfoInteractorFactory.create(qrAuthInfoModule, signInRepositoryProvider);
            qrAuthInfoViewModelFactoryProvider = DoubleCheck.provider(QrAuthInfoModule_ProvideQrAuthInfoViewModelFactoryFactory.create(qrAuthInfoModule, interactorProvider));
            qrAuthFailureViewModelFactoryProvider = DoubleCheck.provider(QrAuthFailureModule_ProvideQrAuthFailureViewModelFactoryFactory.create(qrAuthFailureModule));
            qrAuthSuccessViewModelFactoryProvider = DoubleCheck.provider(QrAuthSuccessModule_ProvideQrAuthSuccessViewModelFactoryFactory.create(qrAuthSuccessModule));
        }

        @Override
        public QrAuthInfoViewModelFactory getQrAuthInfoViewModelFactory() {
            // Returns the same factory on every call for this component.
            return qrAuthInfoViewModelFactoryProvider.get();
        }

        @Override
        public QrAuthFailureViewModelFactory getQrAuthFailureViewModelFactory() {
            return qrAuthFailureViewModelFactoryProvider.get();
        }

        @Override
        public QrAuthSuccessViewModelFactory getQrAuthSuccessViewModelFactory() {
            return qrAuthSuccessViewModelFactoryProvider.get();
        }
    }

    /**
     * Private, so the class is used only through factory().
     */
    private DaggerQrAuthActivityComponent() {}
}
