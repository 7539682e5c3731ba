/*
 * Records the view model's fully qualified class name as a string key, while keepFieldType only
 * references the OpenVisitsViewModel type.
 */
package com.selsano.client.ui.visits.viewmodel;

public final class OpenVisitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.visits.viewmodel.OpenVisitsViewModel";

  static OpenVisitsViewModel keepFieldType;
}
