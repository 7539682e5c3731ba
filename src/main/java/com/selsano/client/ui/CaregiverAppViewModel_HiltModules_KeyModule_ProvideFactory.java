/*
 * Provides the key-set entry for CaregiverAppViewModel through one shared, stateless factory.
 * get() boxes the result of the module's static provide(), so every call yields true.
 */
package com.selsano.client.ui;

import dagger.internal.Factory;

public final class CaregiverAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaregiverAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaregiverAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CaregiverAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaregiverAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
