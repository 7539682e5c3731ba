/*
 * Holds the fully qualified view-model class name that serves as the lazy map key for the
 * BindsModule binding.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization;

public final class AuthorizationLimitViolationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthorizationLimitViolationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.warnings.authorization.AuthorizationLimitViolationsViewModel";
}
