/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule provide entry.
 */
package com.lanvalio.office.ui.visits.schedule;

public final class ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.schedule.ScheduleViewModel";

  static ScheduleViewModel keepFieldType;
}
