/*
 * Declares one method that injects dependencies into a PTOReasonTextEditingDialog instance.
 */
package com.lanvalio.features.pto.ui.dialogs.reason;

public interface PTOReasonTextEditingDialog_GeneratedInjector {
  void injectPTOReasonTextEditingDialog(PTOReasonTextEditingDialog uiDialog);
}
