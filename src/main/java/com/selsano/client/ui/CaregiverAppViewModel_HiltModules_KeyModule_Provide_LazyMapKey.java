/*
 * Holds the key-set entry's key for CaregiverAppViewModel as its full class name, plus a static
 * field of that type.
 */
package com.selsano.client.ui;

public final class CaregiverAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CaregiverAppViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selsano.client.ui.CaregiverAppViewModel";
}
