/*
 * Dagger factory that supplies a PasswordFinishViewModelFactory by delegating to
 * PasswordFinishModule. It keeps the module plus providers for the event subscriber and the
 * analytics logger. get pulls one value from each provider and passes them to the static provide
 * method, which calls the module and rejects a null result.
 */
package ru.evtatia.sdk.auth.password.finish.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory;

import javax.inject.Provider;

public final class PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory implements Factory<PasswordFinishViewModelFactory> {
    /**
     * Builds the result through providePasswordFinishViewModelFactory; the same module instance is
     * reused on every get.
     */
    private final PasswordFinishModule module;
    private final Provider<BusinessLogicEventSubscriber> businessLogicEventsSubscriberProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory(
            PasswordFinishModule module,
            Provider<BusinessLogicEventSubscriber> businessLogicEventsSubscriberProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        this.module = module;
        this.businessLogicEventsSubscriberProvider = businessLogicEventsSubscriberProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory create(
            PasswordFinishModule module,
            Provider<BusinessLogicEventSubscriber> businessLogicEventsSubscriberProvider,
            Provider<AnalyticsLogger> analyticsLoggerProvider
    ) {
        return new PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory(module, businessLogicEventsSubscriberProvider, analyticsLoggerProvider);
    }

    /**
     * Usable without a factory instance when both dependencies are already in hand; the argument
     * order matches the module method.
     */
    public static PasswordFinishViewModelFactory providePasswordFinishViewModelFactory(
            PasswordFinishModule instance,
            BusinessLogicEventSubscriber businessLogicEventsSubscriber,
            AnalyticsLogger analyticsLogger
    ) {
        PasswordFinishViewModelFactory result = instance.providePasswordFinishViewModelFactory(businessLogicEventsSubscriber, analyticsLogger);
        // A null from the module throws NullPointerException here rather than reaching the
        // injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    /**
     * Each call asks both providers again and calls the module again; this class caches nothing.
     */
    @Override
    public PasswordFinishViewModelFactory get() {
        return providePasswordFinishViewModelFactory(
                module,
                businessLogicEventsSubscriberProvider.get(),
                analyticsLoggerProvider.get()
        );
    }
}
