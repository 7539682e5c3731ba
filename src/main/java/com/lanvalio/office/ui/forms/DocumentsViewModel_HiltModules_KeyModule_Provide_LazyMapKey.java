/*
 * Holds the DocumentsViewModel class name as the lazy key for the KeyModule flag.
 */
package com.lanvalio.office.ui.forms;

public final class DocumentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DocumentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.forms.DocumentsViewModel";
}
