/*
 * Wires AuthEmailConfirmModule's provider method into Dagger as a Factory, producing an
 * EmailConfirmViewModelFactory from an AuthEmailConfirmInteractor and an AnalyticsLogger. It has
 * the same structure as the account factory above and differs only in the module and interactor
 * types, while both yield the same result type.
 */
package ru.evtatia.sdk.auth.email.confirm.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.email.confirm.impl.AuthEmailConfirmInteractor;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthEmailConfirmModule_ProvideAuthEmailConfirmViewModelFactoryFactory implements Factory<EmailConfirmViewModelFactory> {
  private final AuthEmailConfirmModule module;

  private final Provider<AuthEmailConfirmInteractor> interactorProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public AuthEmailConfirmModule_ProvideAuthEmailConfirmViewModelFactoryFactory(
      AuthEmailConfirmModule module, Provider<AuthEmailConfirmInteractor> interactorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public EmailConfirmViewModelFactory get() {
    // The providers are resolved in argument order, interactor first and then logger, on every
    // call. The result is whatever the module returns, once it passes the null check.
    return provideAuthEmailConfirmViewModelFactory(module, interactorProvider.get(), analyticsLoggerProvider.get());
  }

  public static AuthEmailConfirmModule_ProvideAuthEmailConfirmViewModelFactoryFactory create(
      AuthEmailConfirmModule module,
      Provider<AuthEmailConfirmInteractor> interactorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new AuthEmailConfirmModule_ProvideAuthEmailConfirmViewModelFactoryFactory(module, interactorProvider, analyticsLoggerProvider);
  }

  /**
   * Can be used without a factory instance: given the module and already-resolved dependencies, it
   * performs the same provision and null check as get().
   */
  public static EmailConfirmViewModelFactory provideAuthEmailConfirmViewModelFactory(
      AuthEmailConfirmModule instance, AuthEmailConfirmInteractor interactor,
      AnalyticsLogger analyticsLogger) {
    EmailConfirmViewModelFactory object = instance.provideAuthEmailConfirmViewModelFactory(interactor, analyticsLogger);
    // validates the value returned by the module
    Preconditions.checkNotNullFromProvides(object);
    return object;
  }
}
