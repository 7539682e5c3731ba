/*
 * Holds OfficeAppViewModel's fully qualified class name as the lazy map key string for the
 * KeyModule entry.
 */
package com.lanvalio.office.ui;

public final class OfficeAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OfficeAppViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.OfficeAppViewModel";
}
