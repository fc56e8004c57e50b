package ru.evtatia.sdk.auth.phone.confirm.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.confirm.impl.AuthPhoneConfirmInteractor;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;

import w8.a_2;

/**
 * Auth counterpart of the account phone-confirm provider, yielding the same
 * PhoneConfirmViewModelFactory type. It is built from AuthPhoneConfirmInteractor instead.
 */
public final class AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory implements c_2<PhoneConfirmViewModelFactory> {
    private final AuthPhoneConfirmModule module;
    private final a_2<AuthPhoneConfirmInteractor> interactorProvider;
    private final a_2<AnalyticsLogger> analyticsLoggerProvider;

    public AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory(
            AuthPhoneConfirmModule module,
            a_2<AuthPhoneConfirmInteractor> interactorProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory create(
            AuthPhoneConfirmModule module,
            a_2<AuthPhoneConfirmInteractor> interactorProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new AuthPhoneConfirmModule_ProvideAuthPhoneConfirmViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Static entry that lets the module method run without a factory instance. The module's result
     * goes through s3.c_2.o before being returned.
     */
    public static PhoneConfirmViewModelFactory provideAuthPhoneConfirmViewModelFactory(
            AuthPhoneConfirmModule instance,
            AuthPhoneConfirmInteractor interactor,
            AnalyticsLogger analyticsLogger
    ) {
        PhoneConfirmViewModelFactory result = instance.provideAuthPhoneConfirmViewModelFactory(interactor, analyticsLogger);
        s3.c_2.o(result);
        return result;
    }

    @Override
    public PhoneConfirmViewModelFactory get() {
        return provideAuthPhoneConfirmViewModelFactory(
                module,
                interactorProvider.get(),
                analyticsLoggerProvider.get()
        );
    }
}
