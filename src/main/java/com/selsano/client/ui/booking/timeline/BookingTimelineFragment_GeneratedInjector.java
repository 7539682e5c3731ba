/*
 * Declares the method a Hilt component implements to fill a BookingTimelineFragment's injected
 * fields.
 */
package com.selsano.client.ui.booking.timeline;

public interface BookingTimelineFragment_GeneratedInjector {
    void injectBookingTimelineFragment(BookingTimelineFragment bookingTimelineFragment);
}
