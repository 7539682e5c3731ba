/*
 * Keeps the view model's fully qualified class name as the lazy class key string.
 */
package com.lanvalio.features.ai.ui;

public final class VivAIChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VivAIChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.ai.ui.VivAIChatViewModel";
}
