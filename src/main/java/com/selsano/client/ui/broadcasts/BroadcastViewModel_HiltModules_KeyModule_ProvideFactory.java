/*
 * Wraps KeyModule.provide in a Factory so Dagger can request the key-set entry. create always
 * returns the same holder instance, and get boxes true.
 */
package com.selsano.client.ui.broadcasts;

import dagger.internal.Factory;

public final class BroadcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BroadcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module, so the constant is defined in one place.
   */
  public static boolean provide() {
    return BroadcastViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BroadcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BroadcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
