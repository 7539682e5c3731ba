/*
 * Supplies the key-set entry for EditPremiumReasonsViewModel as a Dagger factory: get boxes the
 * result of KeyModule.provide, which always returns true. The factory holds no state, so create
 * hands out one shared instance, built lazily by the holder class.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons;

import dagger.internal.Factory;

public final class EditPremiumReasonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditPremiumReasonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditPremiumReasonsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditPremiumReasonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPremiumReasonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
