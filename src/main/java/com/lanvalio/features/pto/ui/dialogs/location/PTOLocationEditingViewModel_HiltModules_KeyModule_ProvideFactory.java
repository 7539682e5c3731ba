/*
 * Supplies the key-set flag for PTOLocationEditingViewModel as a Dagger factory that delegates to
 * KeyModule.provide.
 */
package com.lanvalio.features.pto.ui.dialogs.location;

import dagger.internal.Factory;

public final class PTOLocationEditingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the holder class's static initializer creates on first use.
   */
  public static PTOLocationEditingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PTOLocationEditingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PTOLocationEditingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PTOLocationEditingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
