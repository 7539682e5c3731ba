/*
 * Exposes KeyModule's constant true value as a Factory<Boolean>. Both get() and the static
 * provide() delegate to KeyModule.provide(). create() returns one shared instance that lives in a
 * holder class and is initialized on first use.
 */
package com.lanvalio.office.ui;

import dagger.internal.Factory;

public final class AdminPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminPermissionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the singleton until create() is first called, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    static final AdminPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
