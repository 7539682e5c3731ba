/*
 * Holds the fully qualified view model class name keying the KeyModule key-set entry.
 */
package com.selsano.client.ui.landing;

public final class IncompleteTaskSectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IncompleteTaskSectionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.landing.IncompleteTaskSectionsViewModel";
}
