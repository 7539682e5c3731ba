/*
 * Holds the BindsModule map key as a string matching VisitEditingViewModel's fully qualified name;
 * renaming or moving that class leaves it stale.
 */
package com.lanvalio.office.ui.visits.editing;

public final class VisitEditingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.editing.VisitEditingViewModel";

  static VisitEditingViewModel keepFieldType;
}
