/*
 * Holds the class name string used as the lazy map key for the provide entry.
 */
package com.selsano.client.ui.auth.sso;

public final class SSOAuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SSOAuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.auth.sso.SSOAuthViewModel";
}
