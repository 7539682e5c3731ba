/*
 * Supplies KeyModule's boolean through one shared factory instance, which the holder class creates
 * on the first create() call.
 */
package com.lanvalio.features.shared.ui.base;

import dagger.internal.Factory;

public final class LockableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LockableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LockableViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this class on first access creates INSTANCE once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final LockableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
