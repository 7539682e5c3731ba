/*
 * Holds VerifyPinViewModel's name as a string for the BindsModule lazy class key. The string must
 * match the class's package and name exactly.
 */
package com.lanvalio.core.security.flows.verify;

@SuppressWarnings({
        "unchecked",
        "cast",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class VerifyPinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class.
  static VerifyPinViewModel keepFieldType;

  @SuppressWarnings({
      "rawtypes",
      "CheckReturnValue",
  })
  public static String lazyClassKeyName = "com.lanvalio.core.security.flows.verify.VerifyPinViewModel";
}
