/*
 * Holds the class name used as the key for BindsModule's lazy map entry.
 */
package com.lanvalio.features.shared.ui.base;

public final class LockableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LockableViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.shared.ui.base.LockableViewModel";
}
