/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create returns one shared instance kept in a
 * nested holder class. get boxes the result of the static provide, which always returns true.
 */
package com.selsano.client.ui.booking.checkinout.signature;

import dagger.internal.Factory;

public final class CheckoutSignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutSignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutSignatureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized when create first touches it, and class initialization builds
   * INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    static final CheckoutSignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutSignatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
