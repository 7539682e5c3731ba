/*
 * Turns KeyModule.provide() into a Dagger Factory<Boolean> whose get() and provide() always return
 * true.
 */
package com.lanvalio.core.security.flows.verify;

import dagger.internal.Factory;

public final class VerifyPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single stateless instance. InstanceHolder is initialized by the JVM only once,
    // when create() first touches it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyPinViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerifyPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
