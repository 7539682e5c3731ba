package com.lanvalio.office.ui.notes;

/**
 * Holds the class name used as a lazy map key.
 */
public final class NotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal NotesViewModel's fully qualified name, or the map lookup fails.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.notes.NotesViewModel";

  static NotesViewModel keepFieldType;
}
