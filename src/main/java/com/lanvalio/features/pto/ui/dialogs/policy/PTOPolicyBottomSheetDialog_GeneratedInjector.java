/*
 * Declares one method that injects dependencies into a PTOPolicyBottomSheetDialog instance.
 */
package com.lanvalio.features.pto.ui.dialogs.policy;

public interface PTOPolicyBottomSheetDialog_GeneratedInjector {
  void injectPTOPolicyBottomSheetDialog(PTOPolicyBottomSheetDialog uiDialog);
}
