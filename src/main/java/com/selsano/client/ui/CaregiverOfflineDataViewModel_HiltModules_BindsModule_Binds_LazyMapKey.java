/*
 * Holds the CaregiverOfflineDataViewModel map key as its full class name, plus a static field of
 * that type.
 */
package com.selsano.client.ui;

public final class CaregiverOfflineDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CaregiverOfflineDataViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selsano.client.ui.CaregiverOfflineDataViewModel";
}
