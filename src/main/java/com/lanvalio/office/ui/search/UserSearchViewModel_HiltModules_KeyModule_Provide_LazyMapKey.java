/*
 * Pairs the lazy class key name string for UserSearchViewModel with a static field typed to it.
 */
package com.lanvalio.office.ui.search;

public final class UserSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.search.UserSearchViewModel";
}
