/*
 * Holds OrganizationsViewModel's class name as the string key that KeyModule's lazy map entry
 * uses.
 */
package com.selsano.client.ui.auth.orgs;

public final class OrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.auth.orgs.OrganizationsViewModel";

  static OrganizationsViewModel keepFieldType;
}
