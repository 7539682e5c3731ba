package com.lanvalio.office.ui.notes;

/**
 * Holds the class name used as a lazy map key.
 */
public final class NoteEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal NoteEditViewModel's fully qualified name, or the map lookup fails.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.notes.NoteEditViewModel";

  static NoteEditViewModel keepFieldType;
}
