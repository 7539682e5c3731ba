/*
 * Holds the ViewModel's fully qualified class name as text, which serves as the lazy class key for
 * binds.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions;

public final class CaregiverSuggestionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CaregiverSuggestionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.ovm.suggestions.CaregiverSuggestionsViewModel";
}
