/*
 * Records the view model's fully qualified class name as the string form of the lazy map key for
 * the BindsModule binding.
 */
package com.lanvalio.office.ui;

public final class AdminPermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AdminPermissionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.AdminPermissionsViewModel";
}
