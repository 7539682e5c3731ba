/*
 * Records FormViewModel's class name as the string key for KeyModule's provide entry.
 */
package com.lanvalio.features.forms.ui.viewmodel;

public final class FormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.forms.ui.viewmodel.FormViewModel";
}
