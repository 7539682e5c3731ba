/*
 * Factory for the KeyModule boolean: get and provide both delegate to KeyModule.provide, and
 * create always returns one shared instance.
 */
package com.selsano.family.ui;

import dagger.internal.Factory;

public final class UserConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserConfigViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first access to INSTANCE, so JVM class initialization
   * creates the singleton lazily and only once.
   */
  private static final class InstanceHolder {
    static final UserConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
