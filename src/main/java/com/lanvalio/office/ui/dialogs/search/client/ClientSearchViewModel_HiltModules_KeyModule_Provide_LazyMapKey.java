/*
 * Gives the key-set lazy key as text, which must equal ClientSearchViewModel's fully qualified
 * class name.
 */
package com.lanvalio.office.ui.dialogs.search.client;

public final class ClientSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ClientSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.search.client.ClientSearchViewModel";
}
