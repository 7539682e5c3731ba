/*
 * Holds the ViewModel's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package com.lanvalio.features.pto.ui.dialogs.reason;

public final class PTOReasonTextEditingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key naming the ViewModel class: PTOReasonTextEditingViewModel.
   */
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.dialogs.reason.PTOReasonTextEditingViewModel";

  /**
   * Only the declared type of this field is used here.
   */
  static PTOReasonTextEditingViewModel keepFieldType;
}
