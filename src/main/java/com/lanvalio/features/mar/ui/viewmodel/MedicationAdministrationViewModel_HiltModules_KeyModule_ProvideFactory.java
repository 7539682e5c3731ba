package com.lanvalio.features.mar.ui.viewmodel;

import dagger.internal.Factory;

/**
 * A creation functor for {@link Boolean}.

 * This class should only be used by Hilt generated code.
 */
public final class MedicationAdministrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from KeyModule.provide().
    return provide();
  }

  public static MedicationAdministrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared stateless instance; the holder class defers creating it until create() is first
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MedicationAdministrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MedicationAdministrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MedicationAdministrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
