/*
 * Holds the BindsModule map key as a string matching VisitEditReasonViewModel's fully qualified
 * name; renaming or moving that class leaves it stale.
 */
package com.lanvalio.office.ui.visits.editing.reason;

public final class VisitEditReasonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.editing.reason.VisitEditReasonViewModel";

  static VisitEditReasonViewModel keepFieldType;
}
