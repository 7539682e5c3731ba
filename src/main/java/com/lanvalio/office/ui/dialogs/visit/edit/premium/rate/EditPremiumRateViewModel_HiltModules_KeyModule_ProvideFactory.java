/*
 * Supplies the key module's value to Dagger through one shared factory instance. create() returns
 * the instance held by InstanceHolder, which is built when that holder class is first loaded.
 * get() boxes the true returned by KeyModule.provide().
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate;

import dagger.internal.Factory;

public final class EditPremiumRateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditPremiumRateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditPremiumRateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the instance until create() first touches it, and class
   * loading makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final EditPremiumRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPremiumRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
