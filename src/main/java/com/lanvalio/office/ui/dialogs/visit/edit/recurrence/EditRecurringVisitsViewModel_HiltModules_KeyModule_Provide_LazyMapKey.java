/*
 * Carries the KeyModule map key as the view model's fully qualified class name, with keepFieldType
 * referencing that class by type.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence;

public final class EditRecurringVisitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditRecurringVisitsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.edit.recurrence.EditRecurringVisitsViewModel";
}
