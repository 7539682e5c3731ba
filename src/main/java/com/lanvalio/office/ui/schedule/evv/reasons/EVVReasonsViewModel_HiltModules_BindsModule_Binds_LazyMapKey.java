/*
 * Holds EVVReasonsViewModel's fully qualified name as the BindsModule lazy map key.
 */
package com.lanvalio.office.ui.schedule.evv.reasons;

public final class EVVReasonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EVVReasonsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.schedule.evv.reasons.EVVReasonsViewModel";
}
