package com.lanvalio.office.ui.leads;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateLeadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Always returns one shared instance, since the factory holds no state.
  public static CreateLeadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateLeadViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the instance until create is first called.
  private static final class InstanceHolder {
    static final CreateLeadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateLeadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
