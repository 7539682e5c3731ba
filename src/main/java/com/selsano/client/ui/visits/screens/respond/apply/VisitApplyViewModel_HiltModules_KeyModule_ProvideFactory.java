/*
 * Supplies the key-set value for VisitApplyViewModel as a Boolean factory. It delegates to
 * KeyModule.provide, which always returns true.
 */
package com.selsano.client.ui.visits.screens.respond.apply;

import dagger.internal.Factory;

public final class VisitApplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, which the holder class creates on its first use.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls KeyModule.provide directly, so no factory instance is needed.
   */
  public static boolean provide() {
    return VisitApplyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VisitApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitApplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
