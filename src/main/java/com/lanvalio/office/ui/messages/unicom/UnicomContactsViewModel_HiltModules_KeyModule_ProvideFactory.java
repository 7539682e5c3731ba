/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean>. get delegates through provide to
 * KeyModule.provide, so it always yields true, and create hands back one shared instance.
 */
package com.lanvalio.office.ui.messages.unicom;

import dagger.internal.Factory;

public final class UnicomContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnicomContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnicomContactsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only when create first touches it.
   */
  private static final class InstanceHolder {
    static final UnicomContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnicomContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
