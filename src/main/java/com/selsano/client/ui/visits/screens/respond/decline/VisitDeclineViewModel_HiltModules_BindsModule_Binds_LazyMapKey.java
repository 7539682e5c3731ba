/*
 * Holds VisitDeclineViewModel's fully qualified name as a string map key, beside a null field
 * typed to that class.
 */
package com.selsano.client.ui.visits.screens.respond.decline;

public final class VisitDeclineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VisitDeclineViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.selsano.client.ui.visits.screens.respond.decline.VisitDeclineViewModel";
}
