package com.lanvalio.office.ui.leads.dialog.referrer;

@SuppressWarnings("deprecation")
public final class ReferrerSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReferrerSearchViewModel keepFieldType;

  /**
   * Must stay equal to ReferrerSearchViewModel's fully qualified name, or the lazy key lookup
   * misses.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.leads.dialog.referrer.ReferrerSearchViewModel";
}
