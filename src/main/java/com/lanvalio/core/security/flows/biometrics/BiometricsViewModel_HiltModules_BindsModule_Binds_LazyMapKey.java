package com.lanvalio.core.security.flows.biometrics;

public final class BiometricsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the class that is otherwise only named by the key string
  static BiometricsViewModel keepFieldType;

  /**
   * Must equal BiometricsViewModel's fully qualified name. Moving or renaming the class breaks the
   * key.
   */
  public static String lazyClassKeyName = "com.lanvalio.core.security.flows.biometrics.BiometricsViewModel";
}
