/*
 * Supplies the key-set entry for WarningsReportViewModel as a stateless Dagger factory whose get()
 * delegates to KeyModule.provide(). create() always returns one shared instance, and that instance
 * is built when the nested holder class is first loaded.
 */
package com.lanvalio.office.ui.visits.warnings;

import dagger.internal.Factory;

public final class WarningsReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WarningsReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WarningsReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WarningsReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarningsReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
