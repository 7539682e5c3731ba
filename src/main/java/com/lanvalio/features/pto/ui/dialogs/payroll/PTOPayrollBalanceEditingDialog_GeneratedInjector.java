/*
 * Declares one method that injects dependencies into a PTOPayrollBalanceEditingDialog instance.
 */
package com.lanvalio.features.pto.ui.dialogs.payroll;

public interface PTOPayrollBalanceEditingDialog_GeneratedInjector {
  void injectPTOPayrollBalanceEditingDialog(PTOPayrollBalanceEditingDialog uiDialog);
}
