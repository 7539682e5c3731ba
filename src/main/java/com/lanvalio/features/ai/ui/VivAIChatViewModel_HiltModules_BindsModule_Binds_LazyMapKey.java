/*
 * Holds the fully qualified view model class name used as the lazy map key.
 */
package com.lanvalio.features.ai.ui;

public final class VivAIChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VivAIChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.ai.ui.VivAIChatViewModel";
}
