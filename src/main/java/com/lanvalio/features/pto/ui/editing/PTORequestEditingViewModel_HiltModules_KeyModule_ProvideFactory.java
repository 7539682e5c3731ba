/*
 * Dagger factory for the editing ViewModel's key-set entry. get() boxes the true value from
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.lanvalio.features.pto.ui.editing;

import dagger.internal.Factory;

public final class PTORequestEditingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PTORequestEditingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PTORequestEditingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, when create() first touches this class, and is reused
   * after that.
   */
  private static final class InstanceHolder {
    static final PTORequestEditingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PTORequestEditingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
