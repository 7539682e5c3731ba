/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's binding.
 */
package com.selsano.client.ui.selfschedule.authhours;

public final class AuthHoursViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthHoursViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.selfschedule.authhours.AuthHoursViewModel";
}
