/*
 * Adapts AccountEmailConfirmModule's provider method to Dagger's Factory interface, so the graph
 * can build an EmailConfirmViewModelFactory from an AccountEmailConfirmInteractor and an
 * AnalyticsLogger. An instance holds the module and two providers. Its get() pulls values from
 * both providers and passes them through the static helper, which calls the module and rejects a
 * null result. create() and the constructor are interchangeable ways to build an instance.
 */
package ru.evtatia.sdk.auth.email.confirm.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.email.confirm.impl.AccountEmailConfirmInteractor;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountEmailConfirmModule_ProvideAccountEmailConfirmViewModelFactoryFactory implements Factory<EmailConfirmViewModelFactory> {
  private final AccountEmailConfirmModule module;

  private final Provider<AccountEmailConfirmInteractor> interactorProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public AccountEmailConfirmModule_ProvideAccountEmailConfirmViewModelFactoryFactory(
      AccountEmailConfirmModule module,
      Provider<AccountEmailConfirmInteractor> interactorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public EmailConfirmViewModelFactory get() {
    // Nothing is cached here: each call asks both providers again and calls the module method
    // again, so any reuse of instances depends on the providers that were passed in.
    return provideAccountEmailConfirmViewModelFactory(module, interactorProvider.get(), analyticsLoggerProvider.get());
  }

  public static AccountEmailConfirmModule_ProvideAccountEmailConfirmViewModelFactoryFactory create(
      AccountEmailConfirmModule module,
      Provider<AccountEmailConfirmInteractor> interactorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new AccountEmailConfirmModule_ProvideAccountEmailConfirmViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
  }

  public static EmailConfirmViewModelFactory provideAccountEmailConfirmViewModelFactory(
      AccountEmailConfirmModule instance, AccountEmailConfirmInteractor interactor,
      AnalyticsLogger analyticsLogger) {
    EmailConfirmViewModelFactory object = instance.provideAccountEmailConfirmViewModelFactory(interactor, analyticsLogger);
    // validates the value returned by the module
    Preconditions.checkNotNullFromProvides(object);
    return object;
  }
}
