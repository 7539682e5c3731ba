/*
 * Holds the view model's fully qualified class name as a string and a static field whose type is
 * that class.
 */
package com.selsano.client.ui.visits.screens.respond.apply;

public final class VisitApplyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VisitApplyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.visits.screens.respond.apply.VisitApplyViewModel";
}
