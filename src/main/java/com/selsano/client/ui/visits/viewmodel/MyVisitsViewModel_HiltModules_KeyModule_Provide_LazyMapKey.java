/*
 * Records MyVisitsViewModel's fully qualified name as a string key, with a null typed field.
 */
package com.selsano.client.ui.visits.viewmodel;

public final class MyVisitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyVisitsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.selsano.client.ui.visits.viewmodel.MyVisitsViewModel";
}
