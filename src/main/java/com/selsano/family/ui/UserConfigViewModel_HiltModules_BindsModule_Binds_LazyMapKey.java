package com.selsano.family.ui;

/**
 * The string must equal the class's full name, so a rename must update it. The field keeps the
 * type referenced.
 */
public final class UserConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the key of the {@code @LazyClassKey} binding.
   */
  public static String lazyClassKeyName = "com.selsano.family.ui.UserConfigViewModel";

  /**
   * Keeps a reference to the {@code UserConfigViewModel} type of the key.
   */
  static UserConfigViewModel keepFieldType;
}
