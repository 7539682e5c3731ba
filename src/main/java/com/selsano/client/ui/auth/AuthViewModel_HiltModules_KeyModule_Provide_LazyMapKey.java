/*
 * Holds AuthViewModel's class name as the string key that KeyModule's lazy map entry uses.
 */
package com.selsano.client.ui.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.auth.AuthViewModel";

  static AuthViewModel keepFieldType;
}
