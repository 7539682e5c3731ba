/*
 * Provides the key-set entry for CaregiverOfflineDataViewModel through one shared, stateless
 * factory. get() boxes the result of the module's static provide(), so every call yields true.
 */
package com.selsano.client.ui;

import dagger.internal.Factory;

public final class CaregiverOfflineDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaregiverOfflineDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaregiverOfflineDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CaregiverOfflineDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaregiverOfflineDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
