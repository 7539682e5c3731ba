/*
 * Declares the method Hilt calls to fill the injected members of a VariantVisitWarningDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant;

public interface VariantVisitWarningDialog_GeneratedInjector {
  void injectVariantVisitWarningDialog(VariantVisitWarningDialog variantVisitWarningDialog);
}
