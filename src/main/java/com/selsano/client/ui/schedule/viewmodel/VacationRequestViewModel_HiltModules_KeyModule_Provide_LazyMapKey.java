/*
 * Holds the fully qualified class name that serves as the lazy map key for KeyModule's entry.
 */
package com.selsano.client.ui.schedule.viewmodel;

public final class VacationRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VacationRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.schedule.viewmodel.VacationRequestViewModel";
}
