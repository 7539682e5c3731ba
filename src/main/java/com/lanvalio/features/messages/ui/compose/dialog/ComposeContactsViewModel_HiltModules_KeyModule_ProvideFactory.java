/*
 * Exposes the ComposeContactsViewModel key-set entry as a Factory<Boolean>, and both get and
 * provide return KeyModule's constant true.
 */
package com.lanvalio.features.messages.ui.compose.dialog;

import dagger.internal.Factory;

public final class ComposeContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the one shared instance lazily on first use, and class
    // initialization makes this thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeContactsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ComposeContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
