package com.lanvalio.features.mar.ui.viewmodel;

/**
 * Do not use. Keeps field types to ensure transitive loading.
 */
public final class DrugInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Referencing the type keeps DrugInfoViewModel loadable; the key string must match its full
   * class name.
   */
  static DrugInfoViewModel keepFieldType;

  /**
   * The key to use in a map for the {@link DrugInfoViewModel} {@link ViewModel}.
   */
  public static String lazyClassKeyName = "com.lanvalio.features.mar.ui.viewmodel.DrugInfoViewModel";
}
