/*
 * Holds the lazy class key name for the key-set entry and a static field of type
 * RoomDetailsViewModel.
 */
package com.lanvalio.features.messages.ui.chat;

public final class RoomDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.messages.ui.chat.RoomDetailsViewModel";

  static RoomDetailsViewModel keepFieldType;
}
