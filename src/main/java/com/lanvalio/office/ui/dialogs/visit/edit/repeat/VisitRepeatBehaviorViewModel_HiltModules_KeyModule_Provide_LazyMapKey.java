/*
 * Carries the KeyModule map key as the view model's fully qualified class name, with keepFieldType
 * referencing that class by type.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat;

public final class VisitRepeatBehaviorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VisitRepeatBehaviorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.edit.repeat.VisitRepeatBehaviorViewModel";
}
