/*
 * Holds the class name string used as the lazy map key for the provide entry.
 */
package com.selsano.client.ui.availability;

public final class AvailabilityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AvailabilityViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selsano.client.ui.availability.AvailabilityViewModel";
}
