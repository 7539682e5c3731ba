/*
 * Holds the class name string that serves as the lazy key-set key for FormSectionViewModel.
 */
package com.lanvalio.features.forms.ui.viewmodel;

public final class FormSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.forms.ui.viewmodel.FormSectionViewModel";

  static FormSectionViewModel keepFieldType;
}
