package com.selsano.client.ui.booking;

/**
 * This is generated class and should not be modified.
 */
public final class BookingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The name string below must stay equal to BookingViewModel's fully qualified name for the key
   * to match.
   */
  static BookingViewModel keepFieldType;

  /**
   * This is used to generate constant ClassKey to generate less code.
   * (e.g. if this class was Outer.Inner it would be
   * {@code Outer_Inner_MapKeys_LazyClassKey_Provide#lazyClassKeyName})
   */
  public static String lazyClassKeyName =
      "com.selsano.client.ui.booking.BookingViewModel";
}
