/*
 * Holds KeyModule's lazy key name, equal to OfficeChatViewModel's full class name, plus a field of
 * that type.
 */
package com.lanvalio.office.ui.messages.chat;

public final class OfficeChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OfficeChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.chat.OfficeChatViewModel";
}
