/*
 * Holds KeyModule's lazy key name, equal to CentralMessagesViewModel's full class name, plus a
 * field of that type.
 */
package com.lanvalio.office.ui.messages.central;

public final class CentralMessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CentralMessagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.central.CentralMessagesViewModel";
}
