/*
 * Supplies KeyModule's constant true flag as a Dagger Factory; get and provide both forward to
 * KeyModule.provide.
 */
package com.selsano.client.ui.selfschedule.authhours;

import dagger.internal.Factory;

public final class AuthHoursViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthHoursViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthHoursViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single stateless instance, created when create first loads this class through lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    static final AuthHoursViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthHoursViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
