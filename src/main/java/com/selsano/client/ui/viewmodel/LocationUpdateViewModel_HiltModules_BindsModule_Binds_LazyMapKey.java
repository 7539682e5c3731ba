package com.selsano.client.ui.viewmodel;

public final class LocationUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced
  static LocationUpdateViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of LocationUpdateViewModel, or the lazy key will not
   * match.
   */
  public static String lazyClassKeyName = "com.selsano.client.ui.viewmodel.LocationUpdateViewModel";
}
