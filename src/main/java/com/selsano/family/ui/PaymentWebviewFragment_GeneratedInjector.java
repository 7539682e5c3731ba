/*
 * Entry point installed in Hilt's fragment component, letting PaymentWebviewFragment receive its
 * fields through injectPaymentWebviewFragment.
 */
package com.selsano.family.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentWebviewFragment_GeneratedInjector {
  void injectPaymentWebviewFragment(PaymentWebviewFragment paymentWebviewFragment);
}
