/*
 * Holds the lazy map key string for the EditRateTypeViewModel binding in BindsModule.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype;

public final class EditRateTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.lanvalio.office.ui.dialogs.visit.edit.ratetype.EditRateTypeViewModel";

  static EditRateTypeViewModel keepFieldType;
}
