/*
 * Keeps the view model's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package com.lanvalio.features.shared.ui.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.shared.ui.settings.SettingsViewModel";
}
