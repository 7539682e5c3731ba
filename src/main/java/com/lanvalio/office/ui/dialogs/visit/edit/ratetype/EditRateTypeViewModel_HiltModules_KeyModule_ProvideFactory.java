/*
 * Dagger factory for the EditRateTypeViewModel key-set entry; get boxes the result of
 * KeyModule.provide, which always returns true. Since it has no state, create returns one shared
 * instance, built lazily on first use by the holder class.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype;

import dagger.internal.Factory;

public final class EditRateTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditRateTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditRateTypeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditRateTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditRateTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
