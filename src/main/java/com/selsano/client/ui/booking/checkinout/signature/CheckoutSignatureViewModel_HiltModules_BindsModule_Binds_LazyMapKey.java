/*
 * Holds the view model's fully qualified class name as a string key, plus a field typed to the
 * view model that keeps the class referenced.
 */
package com.selsano.client.ui.booking.checkinout.signature;

public final class CheckoutSignatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CheckoutSignatureViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selsano.client.ui.booking.checkinout.signature.CheckoutSignatureViewModel";
}
