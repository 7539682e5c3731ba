/*
 * Hands the KeyModule's constant Boolean to Dagger through a single shared factory instance held
 * in a nested class.
 */
package com.selsano.client.ui.auth.sso;

import dagger.internal.Factory;

public final class SSOAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SSOAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SSOAuthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    static final SSOAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SSOAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
