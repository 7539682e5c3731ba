package com.selsano.family.ui.home;

/** Holds the class key name used by the lazy view model map. */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  /**
   * Must equal HomeViewModel's fully qualified name, because the map is keyed by this string.
   */
  public static String lazyClassKeyName = "com.selsano.family.ui.home.HomeViewModel";
}
