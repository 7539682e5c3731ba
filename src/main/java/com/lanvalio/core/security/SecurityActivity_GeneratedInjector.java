package com.lanvalio.core.security;

/**
 * Generated entry point used to inject {@link SecurityActivity}.
 */
public interface SecurityActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members; they stay unset until this runs.
   */
  void injectSecurityActivity(SecurityActivity securityActivity);
}
