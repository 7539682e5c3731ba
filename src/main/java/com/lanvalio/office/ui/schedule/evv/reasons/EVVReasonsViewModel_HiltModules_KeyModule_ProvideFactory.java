/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. The get method boxes the true returned
 * by the static provide, which simply delegates to the module.
 */
package com.lanvalio.office.ui.schedule.evv.reasons;

import dagger.internal.Factory;

public final class EVVReasonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EVVReasonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EVVReasonsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EVVReasonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EVVReasonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
