package com.lanvalio.core.security.flows.biometrics;

public final class BiometricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the class that is otherwise only named by the key string
  static BiometricsViewModel keepFieldType;

  /**
   * Must equal BiometricsViewModel's fully qualified name, the same as the Binds key string.
   */
  public static String lazyClassKeyName = "com.lanvalio.core.security.flows.biometrics.BiometricsViewModel";
}
