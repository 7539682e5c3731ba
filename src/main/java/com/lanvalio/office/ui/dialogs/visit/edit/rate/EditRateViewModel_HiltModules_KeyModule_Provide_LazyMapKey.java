/*
 * Holds the lazy map key string for the EditRateViewModel entry in KeyModule.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate;

public final class EditRateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.lanvalio.office.ui.dialogs.visit.edit.rate.EditRateViewModel";

  static EditRateViewModel keepFieldType;
}
