/*
 * Supplies UserViewModel's qualified class name as the lazy key for BindsModule's entry.
 */
package com.lanvalio.office.ui;

public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.UserViewModel";
}
