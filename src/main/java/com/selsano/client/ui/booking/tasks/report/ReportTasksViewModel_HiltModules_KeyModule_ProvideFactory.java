/*
 * Exposes ReportTasksViewModel's KeyModule.provide as a Factory<Boolean>. create returns one
 * shared instance from a lazily initialized holder. get boxes provide's result, which is always
 * true.
 */
package com.selsano.client.ui.booking.tasks.report;

import dagger.internal.Factory;

public final class ReportTasksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportTasksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportTasksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder builds INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    static final ReportTasksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportTasksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
