/*
 * Records the view model's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker;

public final class VivDateTimePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VivDateTimePickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.shared.ui.custom.datetimepicker.VivDateTimePickerViewModel";
}
