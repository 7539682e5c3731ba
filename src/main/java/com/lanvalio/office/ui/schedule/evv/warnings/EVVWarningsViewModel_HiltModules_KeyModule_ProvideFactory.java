/*
 * Supplies the key-set entry for EVVWarningsViewModel as a Dagger factory. Both get and provide
 * delegate to KeyModule.provide, which always returns true.
 */
package com.lanvalio.office.ui.schedule.evv.warnings;

import dagger.internal.Factory;

public final class EVVWarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EVVWarningsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EVVWarningsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared factory only when create first reads INSTANCE,
   * relying on JVM class initialization being lazy and thread-safe.
   */
  private static final class InstanceHolder {
    static final EVVWarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EVVWarningsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
