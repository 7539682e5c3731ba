/*
 * Holds the string form of the view-model class key used by the BindsModule map entry.
 */
package com.lanvalio.features.messages.ui.rooms;

public final class RoomListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RoomListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.messages.ui.rooms.RoomListViewModel";
}
