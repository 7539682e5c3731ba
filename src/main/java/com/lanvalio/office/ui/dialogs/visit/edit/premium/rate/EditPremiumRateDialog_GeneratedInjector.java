/*
 * Declares the single method through which a Dagger component injects dependencies into an
 * EditPremiumRateDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate;

public interface EditPremiumRateDialog_GeneratedInjector {
  void injectEditPremiumRateDialog(EditPremiumRateDialog editPremiumRateDialog);
}
