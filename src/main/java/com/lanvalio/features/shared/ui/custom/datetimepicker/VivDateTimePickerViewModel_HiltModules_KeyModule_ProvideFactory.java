/*
 * Supplies KeyModule's constant true through a Factory. create returns one shared instance kept in
 * a holder class, and get and provide both delegate to KeyModule.provide.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker;

import dagger.internal.Factory;

public final class VivDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VivDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VivDateTimePickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create call, which gives a single instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final VivDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VivDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
