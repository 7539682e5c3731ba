/*
 * Exposes KeyModule.provide() as a Dagger Factory for the key-set flag. create() returns a single
 * shared instance, because the factory holds no state.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant;

import dagger.internal.Factory;

public final class VariantVisitWarningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VariantVisitWarningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VariantVisitWarningViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    static final VariantVisitWarningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VariantVisitWarningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
