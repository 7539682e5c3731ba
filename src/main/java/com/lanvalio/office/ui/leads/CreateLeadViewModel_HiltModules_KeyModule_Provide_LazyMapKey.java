package com.lanvalio.office.ui.leads;

@SuppressWarnings("deprecation")
public final class CreateLeadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateLeadViewModel keepFieldType;

  /**
   * Must stay equal to CreateLeadViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.leads.CreateLeadViewModel";
}
