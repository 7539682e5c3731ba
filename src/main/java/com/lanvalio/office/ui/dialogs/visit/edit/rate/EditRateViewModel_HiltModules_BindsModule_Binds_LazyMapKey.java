/*
 * Holds the lazy map key string for the EditRateViewModel binding in BindsModule.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate;

public final class EditRateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.lanvalio.office.ui.dialogs.visit.edit.rate.EditRateViewModel";

  static EditRateViewModel keepFieldType;
}
