/*
 * Declares the single method that injects dependencies into a given EditRateTypeDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype;

public interface EditRateTypeDialog_GeneratedInjector {
  void injectEditRateTypeDialog(EditRateTypeDialog editRateTypeDialog);
}
