/*
 * Supplies ConfirmPinViewModel's name as a string for the lazy class key of the KeyModule entry.
 * It must equal the key string used by the BindsModule binding.
 */
package com.lanvalio.core.security.flows.setup.confirm;

@SuppressWarnings({
        "unchecked",
        "cast",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ConfirmPinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class.
  static ConfirmPinViewModel keepFieldType;

  @SuppressWarnings({
      "rawtypes",
      "CheckReturnValue",
  })
  public static String lazyClassKeyName = "com.lanvalio.core.security.flows.setup.confirm.ConfirmPinViewModel";
}
