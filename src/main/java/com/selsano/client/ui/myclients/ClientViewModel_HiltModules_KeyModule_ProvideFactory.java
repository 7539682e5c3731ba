/*
 * Singleton Dagger factory for KeyModule's constant Boolean: create() returns one shared instance
 * held lazily in InstanceHolder, and get() boxes the value from KeyModule.provide().
 */
package com.selsano.client.ui.myclients;

import dagger.internal.Factory;

public final class ClientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClientViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ClientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
