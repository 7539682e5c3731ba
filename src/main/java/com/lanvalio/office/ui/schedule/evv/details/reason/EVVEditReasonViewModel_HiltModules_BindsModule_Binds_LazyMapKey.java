/*
 * Holds EVVEditReasonViewModel's fully qualified name as the BindsModule lazy map key.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason;

public final class EVVEditReasonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EVVEditReasonViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.schedule.evv.details.reason.EVVEditReasonViewModel";
}
