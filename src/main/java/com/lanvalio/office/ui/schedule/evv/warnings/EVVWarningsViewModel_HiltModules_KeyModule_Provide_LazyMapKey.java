/*
 * Pairs the lazy class key name string for EVVWarningsViewModel with a static field typed to that
 * class.
 */
package com.lanvalio.office.ui.schedule.evv.warnings;

public final class EVVWarningsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EVVWarningsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.schedule.evv.warnings.EVVWarningsViewModel";
}
