/*
 * Factory for KeyModule's Boolean map entry: get() and the static provide() both delegate to
 * KeyModule.provide(), so every call yields true.
 */
package com.lanvalio.office.ui.centralschedule;

import dagger.internal.Factory;

public final class CentralScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CentralScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance; holding it in a nested class means it is built only when
    // create first runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CentralScheduleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CentralScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CentralScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
