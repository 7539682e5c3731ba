/*
 * Holds the ViewModel's fully qualified class name as text, which serves as the lazy class key for
 * binds.
 */
package com.lanvalio.office.ui.visits.ovm.details;

public final class CaregiverSuggestionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CaregiverSuggestionDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.ovm.details.CaregiverSuggestionDetailsViewModel";
}
