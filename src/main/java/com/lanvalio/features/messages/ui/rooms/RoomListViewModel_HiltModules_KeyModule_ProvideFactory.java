/*
 * Supplies KeyModule's key-set marker as a boxed Boolean through one shared factory instance.
 */
package com.lanvalio.features.messages.ui.rooms;

import dagger.internal.Factory;

public final class RoomListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoomListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays creating the single instance until create() first runs, and class
   * initialization performs that creation once.
   */
  private static final class InstanceHolder {
    static final RoomListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
