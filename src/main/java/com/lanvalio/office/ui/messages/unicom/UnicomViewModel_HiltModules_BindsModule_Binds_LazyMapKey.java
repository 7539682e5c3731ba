package com.lanvalio.office.ui.messages.unicom;

public final class UnicomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal UnicomViewModel's full class name, or the key cannot be resolved.
   */
  public static String lazyClassKeyName = "com.lanvalio.office.ui.messages.unicom.UnicomViewModel";

  // Typed reference to the class named by lazyClassKeyName.
  static UnicomViewModel keepFieldType;
}
