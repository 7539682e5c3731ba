/*
 * Holds the ViewModel's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package com.lanvalio.features.pto.ui.dialogs.payroll;

public final class PTOPayrollBalanceEditingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key naming the ViewModel class: PTOPayrollBalanceEditingViewModel.
   */
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.dialogs.payroll.PTOPayrollBalanceEditingViewModel";

  /**
   * Only the declared type of this field is used here.
   */
  static PTOPayrollBalanceEditingViewModel keepFieldType;
}
