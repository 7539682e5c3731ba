package com.lanvalio.features.mar.ui.viewmodel;

/**
 * Do not use. Keeps field types to ensure transitive loading.
 */
public final class MedicationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Referencing the type keeps MedicationListViewModel loadable; the key string must match its
   * full class name.
   */
  static MedicationListViewModel keepFieldType;

  /**
   * The key to use in a map for the {@link MedicationListViewModel} {@link ViewModel}.
   */
  public static String lazyClassKeyName = "com.lanvalio.features.mar.ui.viewmodel.MedicationListViewModel";
}
