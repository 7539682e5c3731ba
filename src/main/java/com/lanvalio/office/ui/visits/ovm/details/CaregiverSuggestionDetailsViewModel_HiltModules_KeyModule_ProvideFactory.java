/*
 * Supplies KeyModule's boolean through one shared instance. create returns that instance, and get
 * and provide both delegate to KeyModule.provide, which returns true.
 */
package com.lanvalio.office.ui.visits.ovm.details;

import dagger.internal.Factory;

public final class CaregiverSuggestionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaregiverSuggestionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaregiverSuggestionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class defers creating INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    static final CaregiverSuggestionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaregiverSuggestionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
