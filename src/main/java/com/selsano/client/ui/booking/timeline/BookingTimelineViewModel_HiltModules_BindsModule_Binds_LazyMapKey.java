/*
 * Stores BookingTimelineViewModel's qualified class name, the string form of its lazy map key.
 */
package com.selsano.client.ui.booking.timeline;

public final class BookingTimelineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.booking.timeline.BookingTimelineViewModel";

  static BookingTimelineViewModel keepFieldType;
}
