/*
 * Holds OfficeAppViewModel's fully qualified class name as the lazy map key string for the
 * BindsModule binding.
 */
package com.lanvalio.office.ui;

public final class OfficeAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OfficeAppViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.OfficeAppViewModel";
}
