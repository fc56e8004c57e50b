/*
 * Supplies a LoginEnterViewModelFactory to Dagger by delegating to LoginEnterModule with an
 * interactor and an analytics logger. create stores the module and both providers. get pulls one
 * value from each provider per call and hands them to the static provide method, which invokes the
 * module and throws if it returns null.
 */
package ru.evtatia.sdk.auth.login.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.login.impl.LoginEnterInteractor;
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory;

import javax.inject.Provider;

public final class LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory implements Factory<LoginEnterViewModelFactory> {
    private final LoginEnterModule module;

    /**
     * Read on each get call, never in the constructor, so this provider only has to be able to
     * supply a value at the time get runs.
     */
    private final Provider<LoginEnterInteractor> loginEnterInteractorProvider;

    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory(LoginEnterModule module,
                                                                     Provider<LoginEnterInteractor> loginEnterInteractorProvider,
                                                                     Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.loginEnterInteractorProvider = loginEnterInteractorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory create(
            LoginEnterModule module,
            Provider<LoginEnterInteractor> loginEnterInteractorProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory(module,
                loginEnterInteractorProvider,
                analyticsLoggerProvider);
    }

    /**
     * Static, so code that already holds the dependencies can build the factory without providers.
     * Passing an interactor and a logger returns whatever the module builds from them, or throws
     * NullPointerException if that is null.
     */
    public static LoginEnterViewModelFactory provideLoginEnterViewModelFactory(
            LoginEnterModule module,
            LoginEnterInteractor loginEnterInteractor,
            AnalyticsLogger analyticsLogger) {
        LoginEnterViewModelFactory factory = module.provideLoginEnterViewModelFactory(loginEnterInteractor,
                analyticsLogger);
        // The null check makes a module that returns null fail here, at provision, rather than
        // later where the factory is used.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public LoginEnterViewModelFactory get() {
        // Java evaluates arguments left to right, so on each call the interactor is requested
        // before the analytics logger.
        return provideLoginEnterViewModelFactory(module,
                loginEnterInteractorProvider.get(),
                analyticsLoggerProvider.get());
    }
}
