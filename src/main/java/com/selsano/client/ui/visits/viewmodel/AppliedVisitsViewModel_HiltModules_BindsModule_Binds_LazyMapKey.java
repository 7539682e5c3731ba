/*
 * Keeps AppliedVisitsViewModel's fully qualified name as a string key, beside a null field of its
 * type.
 */
package com.selsano.client.ui.visits.viewmodel;

public final class AppliedVisitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppliedVisitsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.selsano.client.ui.visits.viewmodel.AppliedVisitsViewModel";
}
