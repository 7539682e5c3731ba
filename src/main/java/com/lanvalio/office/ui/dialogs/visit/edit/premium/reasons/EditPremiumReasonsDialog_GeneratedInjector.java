/*
 * Declares the single method that injects dependencies into a given EditPremiumReasonsDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons;

public interface EditPremiumReasonsDialog_GeneratedInjector {
  void injectEditPremiumReasonsDialog(EditPremiumReasonsDialog editPremiumReasonsDialog);
}
