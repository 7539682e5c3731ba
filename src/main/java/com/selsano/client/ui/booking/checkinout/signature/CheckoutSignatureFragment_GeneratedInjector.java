/*
 * Declares the one call a component offers to fill in a CheckoutSignatureFragment's members.
 */
package com.selsano.client.ui.booking.checkinout.signature;

public interface CheckoutSignatureFragment_GeneratedInjector {
  void injectCheckoutSignatureFragment(CheckoutSignatureFragment checkoutSignatureFragment);
}
