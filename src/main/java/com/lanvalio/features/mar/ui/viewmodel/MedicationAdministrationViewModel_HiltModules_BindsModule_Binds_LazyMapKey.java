package com.lanvalio.features.mar.ui.viewmodel;

/**
 * Do not use. Keeps field types to ensure transitive loading.
 */
public final class MedicationAdministrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Referencing the type keeps MedicationAdministrationViewModel loadable; the key string must
   * match its full class name.
   */
  static MedicationAdministrationViewModel keepFieldType;

  /**
   * The key to use in a map for the {@link MedicationAdministrationViewModel} {@link ViewModel}.
   */
  public static String lazyClassKeyName = "com.lanvalio.features.mar.ui.viewmodel.MedicationAdministrationViewModel";
}
