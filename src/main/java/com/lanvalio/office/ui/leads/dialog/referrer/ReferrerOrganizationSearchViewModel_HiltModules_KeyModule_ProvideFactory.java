package com.lanvalio.office.ui.leads.dialog.referrer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferrerOrganizationSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Always returns one shared instance, since the factory holds no state and get has no side
  // effects.
  public static ReferrerOrganizationSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferrerOrganizationSearchViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the instance until create is first called, without locking.
  private static final class InstanceHolder {
    static final ReferrerOrganizationSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferrerOrganizationSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
