/*
 * Exposes KeyModule.provide() as a Dagger Factory so the key-set flag can be fetched on demand.
 * create() hands out one shared, stateless instance.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization;

import dagger.internal.Factory;

public final class AuthorizationLimitViolationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthorizationLimitViolationsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthorizationLimitViolationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so the single
   * instance is built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final AuthorizationLimitViolationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorizationLimitViolationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
