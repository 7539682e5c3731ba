/*
 * Exposes the ComposeOptionsViewModel key-set entry as a Factory<Boolean>, and both get and
 * provide return KeyModule's constant true.
 */
package com.lanvalio.features.messages.ui.compose;

import dagger.internal.Factory;

public final class ComposeOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The single shared instance is created lazily through the holder class on first use, and
    // class initialization keeps this thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeOptionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ComposeOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
