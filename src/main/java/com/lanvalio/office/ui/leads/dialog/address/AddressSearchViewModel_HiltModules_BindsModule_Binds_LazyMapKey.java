package com.lanvalio.office.ui.leads.dialog.address;

@SuppressWarnings("deprecation")
public final class AddressSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddressSearchViewModel keepFieldType;

  /**
   * Must stay equal to AddressSearchViewModel's fully qualified name, or the lazy key lookup
   * misses.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.leads.dialog.address.AddressSearchViewModel";
}
