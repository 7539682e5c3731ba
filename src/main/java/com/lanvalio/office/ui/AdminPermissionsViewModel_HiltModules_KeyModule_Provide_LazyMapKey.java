/*
 * Records the view model's fully qualified class name as the string form of the lazy map key for
 * the KeyModule entry.
 */
package com.lanvalio.office.ui;

public final class AdminPermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdminPermissionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.AdminPermissionsViewModel";
}
