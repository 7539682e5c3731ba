/*
 * Holds the lazy class key name for the binds entry and a static field of type
 * ComposeContactsViewModel.
 */
package com.lanvalio.features.messages.ui.compose.dialog;

public final class ComposeContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.messages.ui.compose.dialog.ComposeContactsViewModel";

  static ComposeContactsViewModel keepFieldType;
}
