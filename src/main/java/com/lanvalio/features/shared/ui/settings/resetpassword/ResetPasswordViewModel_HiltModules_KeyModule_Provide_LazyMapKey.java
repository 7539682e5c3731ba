/*
 * Names ResetPasswordViewModel as a string key for KeyModule's lazy map entry, while a typed
 * static field keeps the class referenced.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword;

public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.shared.ui.settings.resetpassword.ResetPasswordViewModel";

  static ResetPasswordViewModel keepFieldType;
}
