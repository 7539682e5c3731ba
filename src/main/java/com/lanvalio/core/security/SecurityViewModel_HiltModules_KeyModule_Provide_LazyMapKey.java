/*
 * Records SecurityViewModel's class name as the string key for KeyModule's map entry.
 */
package com.lanvalio.core.security;

public final class SecurityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SecurityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.core.security.SecurityViewModel";
}
