/*
 * Stores AttributesViewModel's fully qualified class name as the lazy map key string for the
 * KeyModule entry.
 */
package com.lanvalio.office.ui;

public final class AttributesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AttributesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.AttributesViewModel";
}
