/*
 * Exposes KeyModule's boolean through one shared instance. create returns it, and get and provide
 * delegate to KeyModule.provide, which returns true.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions;

import dagger.internal.Factory;

public final class CaregiverSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaregiverSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaregiverSuggestionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder defers creating INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    static final CaregiverSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaregiverSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
