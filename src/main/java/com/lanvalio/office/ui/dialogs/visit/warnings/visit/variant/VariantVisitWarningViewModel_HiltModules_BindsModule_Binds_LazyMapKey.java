/*
 * Holds the class name string used as the lazy map key for the BindsModule view-model binding.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant;

public final class VariantVisitWarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VariantVisitWarningViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant.VariantVisitWarningViewModel";
}
