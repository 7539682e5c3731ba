/*
 * Interface with one method that takes a BillingFragment to inject.
 */
package com.selsano.family.ui.invoice;

public interface BillingFragment_GeneratedInjector {
  void injectBillingFragment(BillingFragment billingFragment);
}
