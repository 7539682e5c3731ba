/*
 * Keeps ClientDetailsViewModel's fully qualified name as the lazy map key string, plus a typed
 * field.
 */
package com.selsano.client.ui.myclients;

public final class ClientDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.myclients.ClientDetailsViewModel";

  static ClientDetailsViewModel keepFieldType;
}
