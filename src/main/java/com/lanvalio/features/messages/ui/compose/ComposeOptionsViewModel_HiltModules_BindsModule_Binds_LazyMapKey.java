/*
 * Holds the lazy class key name for the binds entry and a static field of type
 * ComposeOptionsViewModel.
 */
package com.lanvalio.features.messages.ui.compose;

public final class ComposeOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.messages.ui.compose.ComposeOptionsViewModel";

  static ComposeOptionsViewModel keepFieldType;
}
