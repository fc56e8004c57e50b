/*
 * Builds the component the activity asks for: factory() returns a Factory whose create checks the
 * context and returns a component that makes a single AuxTokenIssueViewModelFactory over an
 * InMemorySignInRepository built on SignInBackend's shared instance.
 */
package ru.evtatia.sdk.auth.auxToken.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueViewModelFactory;
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository;
import ru.evtatia.sdk.auth.backend.SignInBackend;

/**
 * Written by hand in the form Dagger generates: factory().create(context). The sign-in repository
 * is the service's stand-in (stubs/ru/evtatia/sdk/auth/backend).
 */
public final class DaggerAuxTokenIssueActivityComponent {
    public static AuxTokenIssueActivityComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements AuxTokenIssueActivityComponent.Factory {
        @Override
        public AuxTokenIssueActivityComponent create(Context context) {
            // A null context throws NullPointerException here, before any component exists.
            Preconditions.checkNotNull(context);
            return new AuxTokenIssueActivityComponentImpl();
        }
    }

    private static final class AuxTokenIssueActivityComponentImpl implements AuxTokenIssueActivityComponent {
        private final Provider<AuxTokenIssueViewModelFactory> auxTokenIssueViewModelFactoryProvider;

        private AuxTokenIssueActivityComponentImpl() {
            // DoubleCheck creates the factory and its repository on the first get and returns that
            // same instance afterwards, so each component holds one factory.
            auxTokenIssueViewModelFactoryProvider = DoubleCheck.provider(
                    () -> new AuxTokenIssueViewModelFactory(new InMemorySignInRepository(SignInBackend.Companion.getInstance())));
        }

        @Override
        public AuxTokenIssueViewModelFactory getAuxTokenIssueViewModelFactory() {
            return auxTokenIssueViewModelFactoryProvider.get();
        }
    }

    /**
     * No instances; components are reached through the static factory() only.
     */
    private DaggerAuxTokenIssueActivityComponent() {}
}
