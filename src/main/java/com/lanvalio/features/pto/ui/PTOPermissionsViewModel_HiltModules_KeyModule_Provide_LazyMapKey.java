/*
 * Records the class-name string that the key module uses as its lazy key.
 */
package com.lanvalio.features.pto.ui;

public final class PTOPermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.PTOPermissionsViewModel";

  static PTOPermissionsViewModel keepFieldType;
}
