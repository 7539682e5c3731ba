/*
 * Pairs the lazy class key name string for CancelVisitViewModel with a static field typed to that
 * class.
 */
package com.lanvalio.office.ui.visits.cancel;

public final class CancelVisitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CancelVisitViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.visits.cancel.CancelVisitViewModel";
}
