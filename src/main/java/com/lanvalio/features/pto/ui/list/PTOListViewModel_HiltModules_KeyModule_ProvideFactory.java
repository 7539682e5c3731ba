/*
 * Dagger factory for PTOListViewModel's key-set entry. get() boxes KeyModule.provide()'s true, and
 * create() returns a single shared instance.
 */
package com.lanvalio.features.pto.ui.list;

import dagger.internal.Factory;

public final class PTOListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PTOListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PTOListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, on the first create() call, and is shared after that.
   */
  private static final class InstanceHolder {
    static final PTOListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PTOListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
