/*
 * Declares the component method that injects an AddressSearchFragment's dependencies.
 */
package com.lanvalio.features.forms.ui.viewholder.address;

public interface AddressSearchFragment_GeneratedInjector {
  void injectAddressSearchFragment(AddressSearchFragment addressSearchFragment);
}
