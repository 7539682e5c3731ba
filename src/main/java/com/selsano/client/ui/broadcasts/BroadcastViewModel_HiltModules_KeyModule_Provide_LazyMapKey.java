/*
 * Stores BroadcastViewModel's qualified class name as the lazy key string for KeyModule's entry.
 */
package com.selsano.client.ui.broadcasts;

public final class BroadcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.broadcasts.BroadcastViewModel";

  static BroadcastViewModel keepFieldType;
}
