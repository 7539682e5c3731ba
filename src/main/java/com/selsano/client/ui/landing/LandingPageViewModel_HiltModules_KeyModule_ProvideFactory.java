/*
 * Exposes KeyModule's key-set flag for LandingPageViewModel as a Factory. create() hands out one
 * shared instance.
 */
package com.selsano.client.ui.landing;

import dagger.internal.Factory;

public final class LandingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LandingPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LandingPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, by JVM class initialisation, the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final LandingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
