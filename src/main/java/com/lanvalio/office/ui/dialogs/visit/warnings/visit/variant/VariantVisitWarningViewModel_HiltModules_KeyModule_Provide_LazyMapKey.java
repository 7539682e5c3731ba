/*
 * Holds the class name string used as the lazy map key for the KeyModule flag binding.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant;

public final class VariantVisitWarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VariantVisitWarningViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant.VariantVisitWarningViewModel";
}
