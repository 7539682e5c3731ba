package com.lanvalio.office.ui.leads.dialog.referrer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferrerSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Always returns one shared instance, since the factory holds no state.
  public static ReferrerSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferrerSearchViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the instance until create is first called, without locking.
  private static final class InstanceHolder {
    static final ReferrerSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferrerSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
