/*
 * Exposes KeyModule's constant through Dagger's Factory interface, so every get() call yields
 * true. create() returns one shared instance. That instance is held in a nested holder class,
 * whose static field is set when the holder class is first loaded, on the first create() call.
 */
package com.lanvalio.features.shared;

import dagger.internal.Factory;

@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes"
    }
)
public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
