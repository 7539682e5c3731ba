package com.lanvalio.office.ui.dialogs.search.caregiver;

import dagger.internal.Factory;

/**
 * This class should only be referenced by generated code! This class provides a compile-time
 * safety net to ensure that this module and its provides methods are defined
 * correctly and are being correctly found by Hilt at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaregiverSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true, which only marks the key as present.
    return provide();
  }

  public static CaregiverSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one shared instance. The factory keeps no state, so sharing it changes
    // nothing.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaregiverSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization creates this once, on the first create() call.
     */
    static final CaregiverSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaregiverSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
