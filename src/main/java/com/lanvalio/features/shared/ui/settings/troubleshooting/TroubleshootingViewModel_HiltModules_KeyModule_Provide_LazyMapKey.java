/*
 * Names TroubleshootingViewModel as a string key for KeyModule's lazy map entry, while a typed
 * static field keeps the class referenced.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting;

public final class TroubleshootingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.shared.ui.settings.troubleshooting.TroubleshootingViewModel";

  static TroubleshootingViewModel keepFieldType;
}
