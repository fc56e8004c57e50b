package ru.evtatia.sdk.auth.phone.confirm.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.phone.confirm.impl.AccountPhoneConfirmInteractor;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;

import w8.a_2;

/**
 * Supplies PhoneConfirmViewModelFactory from AccountPhoneConfirmModule. The interactor and the
 * analytics logger are read from their providers when get() runs.
 */
public final class AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory
        implements c_2<PhoneConfirmViewModelFactory> {

    private final AccountPhoneConfirmModule module;
    private final a_2<AccountPhoneConfirmInteractor> interactorProvider;
    private final a_2<AnalyticsLogger> analyticsLoggerProvider;

    public AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory(
            AccountPhoneConfirmModule module,
            a_2<AccountPhoneConfirmInteractor> interactorProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory create(
            AccountPhoneConfirmModule module,
            a_2<AccountPhoneConfirmInteractor> interactorProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
    }

    /**
     * Static entry that lets the module method run without a factory instance. The module's result
     * goes through s3.c_2.o before it is returned.
     */
    public static PhoneConfirmViewModelFactory provideAccountPhoneConfirmViewModelFactory(
            AccountPhoneConfirmModule instance,
            AccountPhoneConfirmInteractor interactor,
            AnalyticsLogger analyticsLogger
    ) {
        PhoneConfirmViewModelFactory result = instance.provideAccountPhoneConfirmViewModelFactory(interactor, analyticsLogger);
        s3.c_2.o(result);
        return result;
    }

    @Override
    public PhoneConfirmViewModelFactory get() {
        return provideAccountPhoneConfirmViewModelFactory(
                module,
                interactorProvider.get(),
                analyticsLoggerProvider.get()
        );
    }
}
