/*
 * Holds the ViewModel's fully qualified class name as text, which serves as the lazy class key for
 * KeyModule.provide.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions;

public final class CaregiverSuggestionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CaregiverSuggestionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.ovm.suggestions.CaregiverSuggestionsViewModel";
}
