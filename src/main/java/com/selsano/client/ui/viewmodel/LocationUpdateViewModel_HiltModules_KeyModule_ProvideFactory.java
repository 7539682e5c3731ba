/*
 * Presents KeyModule's key-set entry as a Factory<Boolean>. get() boxes the static provide, which
 * delegates to KeyModule.provide.
 */
package com.selsano.client.ui.viewmodel;

import dagger.internal.Factory;

public final class LocationUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out one shared instance, since the factory holds no state.
   */
  public static LocationUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationUpdateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final LocationUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
