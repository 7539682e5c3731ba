/*
 * Exposes KeyModule.provide as a Factory of Boolean, and shares one instance of the factory.
 */
package com.selsano.client.ui.auth.orgs;

import dagger.internal.Factory;

public final class OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the single instance is created on the
    // first create call without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrganizationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
