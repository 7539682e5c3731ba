/*
 * Declares the single call a component uses to inject an EmergencyContactsDialog.
 */
package com.selsano.client.ui.dialogs;

public interface EmergencyContactsDialog_GeneratedInjector {
  void injectEmergencyContactsDialog(EmergencyContactsDialog emergencyContactsDialog);
}
