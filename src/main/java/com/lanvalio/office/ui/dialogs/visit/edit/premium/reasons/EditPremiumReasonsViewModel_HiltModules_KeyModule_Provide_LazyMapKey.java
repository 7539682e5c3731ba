/*
 * Holds the lazy map key string for the EditPremiumReasonsViewModel entry in KeyModule; the typed
 * field ties it to that class.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons;

public final class EditPremiumReasonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons.EditPremiumReasonsViewModel";

  static EditPremiumReasonsViewModel keepFieldType;
}
