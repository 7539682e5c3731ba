/*
 * Holds KeyModule's lazy key name, which equals MessagesViewModel's full class name, and a field
 * of that type.
 */
package com.lanvalio.office.ui.messages;

public final class MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MessagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.MessagesViewModel";
}
