/*
 * Holds the lazy map key string for the EditRateTypeViewModel entry in KeyModule.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype;

public final class EditRateTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.lanvalio.office.ui.dialogs.visit.edit.ratetype.EditRateTypeViewModel";

  static EditRateTypeViewModel keepFieldType;
}
