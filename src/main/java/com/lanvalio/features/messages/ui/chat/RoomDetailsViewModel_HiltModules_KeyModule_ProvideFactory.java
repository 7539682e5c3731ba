/*
 * Exposes the RoomDetailsViewModel key-set entry as a Factory<Boolean>, and both get and provide
 * return KeyModule's constant true.
 */
package com.lanvalio.features.messages.ui.chat;

import dagger.internal.Factory;

public final class RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the single shared instance until create first runs, and
    // class initialization makes this thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoomDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
