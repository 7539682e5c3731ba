/*
 * Declares the one call a component offers to fill in a BookingSignatureActivity's members.
 */
package com.selsano.client.ui.booking.checkinout.signature;

public interface BookingSignatureActivity_GeneratedInjector {
  void injectBookingSignatureActivity(BookingSignatureActivity bookingSignatureActivity);
}
