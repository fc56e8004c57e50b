package ru.evtatia.sdk.auth.login.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.login.impl.LoginEnterInteractor;
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory;

import w8.a_2;

/**
 * Each get() asks both providers again and calls the module anew, and this class keeps no result
 * between calls.
 */
public final class LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory implements c_2<LoginEnterViewModelFactory> {
    private final LoginEnterModule module;

    private final a_2<LoginEnterInteractor> loginEnterInteractorProvider;

    private final a_2<AnalyticsLogger> analyticsLoggerProvider;

    public LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory(LoginEnterModule module,
                                                                     a_2<LoginEnterInteractor> loginEnterInteractorProvider,
                                                                     a_2<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.loginEnterInteractorProvider = loginEnterInteractorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory create(
            LoginEnterModule module,
            a_2<LoginEnterInteractor> loginEnterInteractorProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory(module,
                loginEnterInteractorProvider,
                analyticsLoggerProvider);
    }

    /**
     * Being static, this lets callers that hold an interactor and logger directly build the
     * factory without providers. The result is passed to s3.c_2.o before it is returned.
     */
    public static LoginEnterViewModelFactory provideLoginEnterViewModelFactory(
            LoginEnterModule module,
            LoginEnterInteractor loginEnterInteractor,
            AnalyticsLogger analyticsLogger) {
        LoginEnterViewModelFactory factory = module.provideLoginEnterViewModelFactory(loginEnterInteractor,
                analyticsLogger);
        s3.c_2.o(factory);
        return factory;
    }

    @Override
    public LoginEnterViewModelFactory get() {
        // The interactor provider is read before the analytics logger provider, following the
        // parameter order.
        return provideLoginEnterViewModelFactory(module,
                loginEnterInteractorProvider.get(),
                analyticsLoggerProvider.get());
    }
}
