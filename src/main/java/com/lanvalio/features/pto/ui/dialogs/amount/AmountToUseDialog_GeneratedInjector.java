/*
 * Declares the hook that injects dependencies into an AmountToUseDialog instance.
 */
package com.lanvalio.features.pto.ui.dialogs.amount;

public interface AmountToUseDialog_GeneratedInjector {
  void injectAmountToUseDialog(AmountToUseDialog amountToUseDialog);
}
