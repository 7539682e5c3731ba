/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. create returns one shared instance from
 * a holder class, and get boxes the constant true.
 */
package com.lanvalio.core.security.flows.biometrics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BiometricsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiometricsViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM loads this holder on first use of create, so the single instance is built then.
  private static final class InstanceHolder {
    static final BiometricsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
