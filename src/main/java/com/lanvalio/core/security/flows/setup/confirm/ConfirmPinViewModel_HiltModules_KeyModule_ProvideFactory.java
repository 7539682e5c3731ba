/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so both get() and provide() yield
 * true.
 */
package com.lanvalio.core.security.flows.setup.confirm;

import dagger.internal.Factory;

public final class ConfirmPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The JVM initializes InstanceHolder once, on the first call, and
    // the factory has no state that would need separate copies.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmPinViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConfirmPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
