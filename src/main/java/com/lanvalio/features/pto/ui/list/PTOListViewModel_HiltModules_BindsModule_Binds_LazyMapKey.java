/*
 * Holds the fully qualified class name used as the lazy key for PTOListViewModel's BindsModule
 * entry.
 */
package com.lanvalio.features.pto.ui.list;

public final class PTOListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.list.PTOListViewModel";

  static PTOListViewModel keepFieldType;
}
