/*
 * Gives the binds-entry lazy key as text, which must equal CaregiverSearchViewModel's fully
 * qualified class name.
 */
package com.lanvalio.office.ui.dialogs.search.caregiver;

public final class CaregiverSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CaregiverSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.search.caregiver.CaregiverSearchViewModel";
}
