package com.lanvalio.office.ui.notes;

/**
 * Holds the class name used as a lazy map key.
 */
public final class ReporterSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal ReporterSearchViewModel's fully qualified name, or the map lookup fails.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.notes.ReporterSearchViewModel";

  static ReporterSearchViewModel keepFieldType;
}
