/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule provide entry of
 * this view model.
 */
package com.lanvalio.office.ui.visits.warnings;

public final class WarningsReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.warnings.WarningsReportViewModel";

  static WarningsReportViewModel keepFieldType;
}
