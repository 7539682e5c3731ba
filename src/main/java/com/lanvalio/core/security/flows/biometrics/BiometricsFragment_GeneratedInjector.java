package com.lanvalio.core.security.flows.biometrics;

/**
 * Injects dependencies into {@link BiometricsFragment}.
 */
public interface BiometricsFragment_GeneratedInjector  {
  /**
   * Fills the fragment's injected members. Call this before those members are read.
   */
  void injectBiometricsFragment(BiometricsFragment biometricsFragment);
}
