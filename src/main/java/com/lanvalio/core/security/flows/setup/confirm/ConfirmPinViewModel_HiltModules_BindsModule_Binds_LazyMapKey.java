/*
 * Supplies ConfirmPinViewModel's name as a string for the lazy class key of the BindsModule
 * binding. The string must match the class's package and simple name exactly.
 */
package com.lanvalio.core.security.flows.setup.confirm;

@SuppressWarnings({
        "unchecked",
        "cast",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ConfirmPinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class.
  static ConfirmPinViewModel keepFieldType;

  @SuppressWarnings({
      "rawtypes",
      "CheckReturnValue",
  })
  public static String lazyClassKeyName = "com.lanvalio.core.security.flows.setup.confirm.ConfirmPinViewModel";
}
