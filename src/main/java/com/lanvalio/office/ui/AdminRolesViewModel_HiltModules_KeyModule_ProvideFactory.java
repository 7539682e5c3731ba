/*
 * Wraps KeyModule.provide as a stateless Factory of Boolean. get boxes the constant true returned
 * by provide, and create hands out one shared instance from a lazily loaded holder class.
 */
package com.lanvalio.office.ui;

import dagger.internal.Factory;

public final class AdminRolesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminRolesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminRolesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdminRolesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminRolesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
