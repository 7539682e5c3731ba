/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() always returns one shared
 * instance, and get() boxes the true from provide().
 */
package com.lanvalio.office.ui.messages.chat;

import dagger.internal.Factory;

public final class ChatRoomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatRoomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatRoomsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once on first use, so every create() call returns this INSTANCE.
   */
  private static final class InstanceHolder {
    static final ChatRoomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatRoomsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
