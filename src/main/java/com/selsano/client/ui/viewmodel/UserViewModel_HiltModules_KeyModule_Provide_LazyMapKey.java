package com.selsano.client.ui.viewmodel;

public final class UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced
  static UserViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of UserViewModel, or the lazy key will not match.
   */
  public static String lazyClassKeyName = "com.selsano.client.ui.viewmodel.UserViewModel";
}
