/*
 * Supplies the key-set entry value for VisitEditingViewModel, boxed as a Boolean, through one
 * shared factory instance.
 */
package com.lanvalio.office.ui.visits.editing;

import dagger.internal.Factory;

public final class VisitEditingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitEditingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitEditingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, so by JVM class-initialization rules
   * the shared instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final VisitEditingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitEditingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
