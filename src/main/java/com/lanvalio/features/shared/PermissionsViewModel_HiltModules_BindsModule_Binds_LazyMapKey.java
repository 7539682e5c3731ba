package com.lanvalio.features.shared;

public final class PermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PermissionsViewModel's fully qualified name, which serves as the map key.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "com.lanvalio.features.shared.PermissionsViewModel";

  /**
   * This is unread type to let Dagger know about the dependency.
   */
  static PermissionsViewModel keepFieldType;
}
