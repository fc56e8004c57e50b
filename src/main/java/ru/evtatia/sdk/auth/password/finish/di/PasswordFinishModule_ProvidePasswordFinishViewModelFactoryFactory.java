package ru.evtatia.sdk.auth.password.finish.di;

import O7.c_2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory;

import w8.a_2;

/**
 * Supplies PasswordFinishViewModelFactory by delegating to PasswordFinishModule. Both dependencies
 * are pulled from their providers at the moment get() runs, not when this factory is built.
 */
public final class PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory implements c_2<PasswordFinishViewModelFactory> {
    private final PasswordFinishModule module;
    private final a_2<BusinessLogicEventSubscriber> businessLogicEventsSubscriberProvider;
    private final a_2<AnalyticsLogger> analyticsLoggerProvider;

    public PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory(
            PasswordFinishModule module,
            a_2<BusinessLogicEventSubscriber> businessLogicEventsSubscriberProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        this.module = module;
        this.businessLogicEventsSubscriberProvider = businessLogicEventsSubscriberProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    public static PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory create(
            PasswordFinishModule module,
            a_2<BusinessLogicEventSubscriber> businessLogicEventsSubscriberProvider,
            a_2<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory(module, businessLogicEventsSubscriberProvider, analyticsLoggerProvider);
    }

    /**
     * Static entry that lets the module method run without a factory instance. The module's result
     * goes through s3.c_2.o before it is returned.
     */
    public static PasswordFinishViewModelFactory providePasswordFinishViewModelFactory(
            PasswordFinishModule instance,
            BusinessLogicEventSubscriber businessLogicEventsSubscriber,
            AnalyticsLogger analyticsLogger
    ) {
        PasswordFinishViewModelFactory result = instance.providePasswordFinishViewModelFactory(businessLogicEventsSubscriber, analyticsLogger);
        s3.c_2.o(result);
        return result;
    }

    @Override
    public PasswordFinishViewModelFactory get() {
        return providePasswordFinishViewModelFactory(
                module,
                businessLogicEventsSubscriberProvider.get(),
                analyticsLoggerProvider.get()
        );
    }
}
