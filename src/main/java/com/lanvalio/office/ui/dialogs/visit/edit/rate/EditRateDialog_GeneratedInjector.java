/*
 * Declares the single method that injects dependencies into a given EditRateDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate;

public interface EditRateDialog_GeneratedInjector {
  void injectEditRateDialog(EditRateDialog editRateDialog);
}
