/*
 * Supplies the key-set flag for AmountToUseViewModel as a Dagger factory that delegates to
 * KeyModule.provide.
 */
package com.lanvalio.features.pto.ui.dialogs.amount;

import dagger.internal.Factory;

public final class AmountToUseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the holder class's static initializer creates on first use.
   */
  public static AmountToUseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmountToUseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AmountToUseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmountToUseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
