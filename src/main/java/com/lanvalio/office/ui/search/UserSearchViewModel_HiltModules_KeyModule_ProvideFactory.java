/*
 * Supplies the key-set entry for UserSearchViewModel as a Dagger factory. get and provide both
 * delegate to KeyModule.provide, which always returns true.
 */
package com.lanvalio.office.ui.search;

import dagger.internal.Factory;

public final class UserSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared factory only when create first reads INSTANCE,
   * relying on lazy JVM class initialization.
   */
  private static final class InstanceHolder {
    static final UserSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
