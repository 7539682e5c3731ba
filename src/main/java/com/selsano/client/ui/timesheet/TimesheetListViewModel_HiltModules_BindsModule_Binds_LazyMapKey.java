package com.selsano.client.ui.timesheet;

public final class TimesheetListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced
  static TimesheetListViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TimesheetListViewModel, or the lazy key will not match.
   */
  public static String lazyClassKeyName = "com.selsano.client.ui.timesheet.TimesheetListViewModel";
}
