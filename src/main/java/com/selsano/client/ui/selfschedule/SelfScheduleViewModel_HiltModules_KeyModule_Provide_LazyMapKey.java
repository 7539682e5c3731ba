/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's entry.
 */
package com.selsano.client.ui.selfschedule;

public final class SelfScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelfScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.selfschedule.SelfScheduleViewModel";
}
