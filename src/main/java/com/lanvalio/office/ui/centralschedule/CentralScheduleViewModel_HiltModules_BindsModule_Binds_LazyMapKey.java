/*
 * Supplies CentralScheduleViewModel's qualified class name as the lazy map key for BindsModule's
 * entry.
 */
package com.lanvalio.office.ui.centralschedule;

public final class CentralScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CentralScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.centralschedule.CentralScheduleViewModel";
}
