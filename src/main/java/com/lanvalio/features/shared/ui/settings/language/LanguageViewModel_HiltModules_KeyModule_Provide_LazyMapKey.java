/*
 * Names LanguageViewModel as a string key for KeyModule's lazy map entry, with a typed field
 * keeping the class referenced.
 */
package com.lanvalio.features.shared.ui.settings.language;

public final class LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.shared.ui.settings.language.LanguageViewModel";

  static LanguageViewModel keepFieldType;
}
