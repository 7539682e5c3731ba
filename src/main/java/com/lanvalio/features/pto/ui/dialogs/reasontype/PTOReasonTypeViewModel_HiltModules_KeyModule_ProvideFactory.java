/*
 * Dagger factory for KeyModule's key-set entry. get() boxes the true value that
 * KeyModule.provide() returns. create() always hands back one shared instance.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype;

import dagger.internal.Factory;

public final class PTOReasonTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PTOReasonTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PTOReasonTypeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the stateless INSTANCE is built on the first create() call, when this class
   * loads, and is reused after that.
   */
  private static final class InstanceHolder {
    static final PTOReasonTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PTOReasonTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
