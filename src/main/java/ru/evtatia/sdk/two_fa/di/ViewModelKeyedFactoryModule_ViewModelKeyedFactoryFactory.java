package ru.evtatia.sdk.two_fa.di;

import O7.c_2;

import androidx.lifecycle.s0_2;

import java.util.Map;

import w8.a_2;

/**
 * Supplies the keyed view model factory that the module builds from the creators map. Each get()
 * builds a new factory, and no instance is kept.
 */
public final class ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory implements c_2 {
  private final ViewModelKeyedFactoryModule module;

  private final a_2 creatorsProvider;

  public ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory(
      ViewModelKeyedFactoryModule module,
      a_2 creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public s0_2 get() {
    // The provider's result is cast to Map without a check. If the provider yields anything else,
    // this line throws ClassCastException.
    return viewModelKeyedFactory(module, (Map) creatorsProvider.get());
  }

  public static ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory create(
      ViewModelKeyedFactoryModule module,
      a_2 creatorsProvider) {
    return new ViewModelKeyedFactoryModule_ViewModelKeyedFactoryFactory(module, creatorsProvider);
  }

  public static s0_2 viewModelKeyedFactory(ViewModelKeyedFactoryModule instance,
      Map<String, a_2> creators) {
    s0_2 factory = instance.viewModelKeyedFactory(creators);
    s3.c_2.o(factory);
    return factory;
  }
}
