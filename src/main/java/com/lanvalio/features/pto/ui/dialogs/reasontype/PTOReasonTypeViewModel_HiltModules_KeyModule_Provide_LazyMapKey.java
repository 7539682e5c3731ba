/*
 * Holds the fully qualified class name that serves as the lazy class key for the KeyModule key-set
 * entry.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype;

public final class PTOReasonTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvalio.features.pto.ui.dialogs.reasontype.PTOReasonTypeViewModel";

  static PTOReasonTypeViewModel keepFieldType;
}
