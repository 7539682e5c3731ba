/*
 * Wraps KeyModule's key-set entry as a Factory<Boolean>. get() boxes the static provide, which
 * forwards to KeyModule.provide.
 */
package com.selsano.client.ui.timesheet;

import dagger.internal.Factory;

public final class TimesheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns a single shared instance, since the factory keeps no state.
   */
  public static TimesheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimesheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers creating the instance until create() first runs.
   */
  private static final class InstanceHolder {
    static final TimesheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimesheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
