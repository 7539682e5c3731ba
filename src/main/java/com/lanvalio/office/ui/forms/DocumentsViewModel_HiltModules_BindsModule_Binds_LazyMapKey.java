/*
 * Holds the DocumentsViewModel class name as the lazy key for the BindsModule binding.
 */
package com.lanvalio.office.ui.forms;

public final class DocumentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DocumentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.forms.DocumentsViewModel";
}
