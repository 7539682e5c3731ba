/*
 * Holds LoginViewModel's class name as the string key that BindsModule's lazy map entry uses.
 */
package com.selsano.client.ui.auth.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.auth.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
