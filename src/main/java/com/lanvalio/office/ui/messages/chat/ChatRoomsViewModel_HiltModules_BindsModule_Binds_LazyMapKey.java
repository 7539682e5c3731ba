/*
 * Holds BindsModule's lazy key name, equal to ChatRoomsViewModel's full class name, and a field of
 * that type.
 */
package com.lanvalio.office.ui.messages.chat;

public final class ChatRoomsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatRoomsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.chat.ChatRoomsViewModel";
}
