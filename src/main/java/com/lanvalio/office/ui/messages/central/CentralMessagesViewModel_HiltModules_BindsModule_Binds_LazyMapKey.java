/*
 * Holds BindsModule's lazy key name, equal to CentralMessagesViewModel's full class name, plus a
 * field of that type.
 */
package com.lanvalio.office.ui.messages.central;

public final class CentralMessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CentralMessagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.central.CentralMessagesViewModel";
}
