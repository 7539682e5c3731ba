package com.lanvalio.features.pto.ui.dialogs.policy;

public final class PTOPolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key naming the ViewModel class: PTOPolicyViewModel.
   */
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.dialogs.policy.PTOPolicyViewModel";

  /**
   * Typed field keeps the named class from being removed by shrinking.
   */
  static PTOPolicyViewModel keepFieldType;
}
