/*
 * Supplies the ViewModelProvider.Factory for view models. get() reads the creators map from the
 * injected provider and hands it, with the module, to the static helper. The helper calls the
 * module's viewModelKeyedFactory method and rejects a null result. The constructor and create only
 * store the module and provider, so no work happens until get() is called, and each get() calls
 * the module method again.
 */
package ru.evtatia.sdk.two_fa.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelKeyedFactoryModule module;

  private final Provider creatorsProvider;

  public ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory(
      ViewModelKeyedFactoryModule module,
      Provider creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelKeyedFactory(module, (Map) creatorsProvider.get());
  }

  public static ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory create(
      ViewModelKeyedFactoryModule module,
      Provider creatorsProvider) {
    return new ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory viewModelKeyedFactory(ViewModelKeyedFactoryModule instance,
      Map<String, Provider> creators) {
    ViewModelProvider.Factory factory = instance.viewModelKeyedFactory(creators);
    // Throws instead of passing on a null when the module method returns null.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
