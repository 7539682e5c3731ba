/*
 * Wraps KeyModule's constant true value in a Factory<Boolean>, with get() and provide() both
 * delegating to KeyModule.provide(). create() always returns the one instance held by the nested
 * holder class, which is built on first use.
 */
package com.lanvalio.office.ui;

import dagger.internal.Factory;

public final class OfficeAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfficeAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfficeAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OfficeAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfficeAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
