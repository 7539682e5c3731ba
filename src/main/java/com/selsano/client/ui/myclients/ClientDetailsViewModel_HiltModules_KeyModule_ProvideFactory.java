/*
 * Supplies the key-set value for ClientDetailsViewModel through one shared, stateless factory.
 * get() boxes provide(), which forwards to KeyModule.provide() and therefore always returns true.
 */
package com.selsano.client.ui.myclients;

import dagger.internal.Factory;

public final class ClientDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClientDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClientDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers creating the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final ClientDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
