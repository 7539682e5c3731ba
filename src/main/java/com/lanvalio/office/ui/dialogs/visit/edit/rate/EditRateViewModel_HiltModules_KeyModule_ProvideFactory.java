/*
 * Dagger factory for the EditRateViewModel key-set entry; get boxes the result of
 * KeyModule.provide, which always returns true. It holds no state, so create hands out one
 * instance, built lazily on first use by the holder class.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate;

import dagger.internal.Factory;

public final class EditRateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditRateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditRateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
