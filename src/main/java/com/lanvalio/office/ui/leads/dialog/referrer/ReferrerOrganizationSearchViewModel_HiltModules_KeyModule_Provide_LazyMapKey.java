package com.lanvalio.office.ui.leads.dialog.referrer;

@SuppressWarnings("deprecation")
public final class ReferrerOrganizationSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReferrerOrganizationSearchViewModel keepFieldType;

  /**
   * Must stay equal to ReferrerOrganizationSearchViewModel's fully qualified name, or the lazy key
   * lookup misses.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.leads.dialog.referrer.ReferrerOrganizationSearchViewModel";
}
