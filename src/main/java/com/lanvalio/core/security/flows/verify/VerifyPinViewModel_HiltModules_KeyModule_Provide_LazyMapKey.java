/*
 * Holds VerifyPinViewModel's name as a string for the KeyModule lazy class key. It has to be
 * identical to the BindsModule key string.
 */
package com.lanvalio.core.security.flows.verify;

@SuppressWarnings({
        "unchecked",
        "cast",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class VerifyPinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class.
  static VerifyPinViewModel keepFieldType;

  @SuppressWarnings({
      "rawtypes",
      "CheckReturnValue",
  })
  public static String lazyClassKeyName = "com.lanvalio.core.security.flows.verify.VerifyPinViewModel";
}
