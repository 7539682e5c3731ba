package com.lanvalio.office.ui.leads.dialog.address;

/**
 * Hilt calls this to inject the fields of a given AddressSearchDialog instance.
 */
public interface AddressSearchDialog_GeneratedInjector {
  void injectAddressSearchDialog(AddressSearchDialog addressSearchDialog);
}
