package com.selsano.client.ui.timesheet;

public final class TimesheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced
  static TimesheetViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TimesheetViewModel, or the lazy key will not match.
   */
  public static String lazyClassKeyName = "com.selsano.client.ui.timesheet.TimesheetViewModel";
}
