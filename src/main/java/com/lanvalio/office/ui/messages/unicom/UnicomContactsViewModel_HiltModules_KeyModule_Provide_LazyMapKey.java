package com.lanvalio.office.ui.messages.unicom;

public final class UnicomContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal UnicomContactsViewModel's full class name, or the key cannot be resolved.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.unicom.UnicomContactsViewModel";

  // Typed reference to the class named by lazyClassKeyName.
  static UnicomContactsViewModel keepFieldType;
}
