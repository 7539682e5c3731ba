/*
 * Hands out one shared factory whose get() and static provide() both return the boolean from
 * OpenVisitsViewModel_HiltModules.KeyModule.provide().
 */
package com.selsano.client.ui.visits.viewmodel;

import dagger.internal.Factory;

public final class OpenVisitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OpenVisitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OpenVisitsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create() first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final OpenVisitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OpenVisitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
