/*
 * Declares the single method through which a Dagger component injects dependencies into an
 * EditVisitAddressDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses;

public interface EditVisitAddressDialog_GeneratedInjector {
  void injectEditVisitAddressDialog(EditVisitAddressDialog editVisitAddressDialog);
}
