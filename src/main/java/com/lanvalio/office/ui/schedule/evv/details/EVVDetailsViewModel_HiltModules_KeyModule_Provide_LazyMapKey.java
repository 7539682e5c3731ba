/*
 * Holds EVVDetailsViewModel's fully qualified name as the KeyModule lazy map key.
 */
package com.lanvalio.office.ui.schedule.evv.details;

public final class EVVDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EVVDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.schedule.evv.details.EVVDetailsViewModel";
}
