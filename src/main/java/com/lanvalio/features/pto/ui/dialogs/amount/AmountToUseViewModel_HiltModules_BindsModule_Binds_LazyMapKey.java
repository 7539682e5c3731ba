/*
 * Records the class-name string that the binds module uses as the lazy key for
 * AmountToUseViewModel.
 */
package com.lanvalio.features.pto.ui.dialogs.amount;

public final class AmountToUseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.dialogs.amount.AmountToUseViewModel";

  static AmountToUseViewModel keepFieldType;
}
