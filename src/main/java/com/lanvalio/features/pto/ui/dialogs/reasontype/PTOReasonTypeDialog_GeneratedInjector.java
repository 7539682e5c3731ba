/*
 * Declares the method Hilt calls to inject fields into a PTOReasonTypeDialog.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype;

public interface PTOReasonTypeDialog_GeneratedInjector {
  void injectPTOReasonTypeDialog(PTOReasonTypeDialog ptoReasonTypeDialog);
}
