/*
 * Exposes the KeyModule key-set entry for NoteEditViewModel as a Dagger Factory whose get
 * delegates to the static provide.
 */
package com.lanvalio.office.ui.notes;

import dagger.internal.Factory;

public final class NoteEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoteEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NoteEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the instance until create first touches it, through the
     * JVM's lazy class initialization.
     */
    static final NoteEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoteEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
