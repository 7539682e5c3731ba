/*
 * Holds the fully qualified class name that serves as the lazy map key for the binds entry.
 */
package com.selsano.client.ui.auth.selector;

public final class LoginAccountTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginAccountTypeViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selsano.client.ui.auth.selector.LoginAccountTypeViewModel";
}
