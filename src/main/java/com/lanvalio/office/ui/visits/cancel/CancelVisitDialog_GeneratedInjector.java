/*
 * Declares the single method through which Hilt injects a CancelVisitDialog.
 */
package com.lanvalio.office.ui.visits.cancel;

public interface CancelVisitDialog_GeneratedInjector {
  void injectCancelVisitDialog(CancelVisitDialog cancelVisitDialog);
}
