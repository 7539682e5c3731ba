/*
 * Declares the method Hilt calls to fill the injected members of an
 * AuthorizationLimitViolationsDialog.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization;

public interface AuthorizationLimitViolationsDialog_GeneratedInjector {
  void injectAuthorizationLimitViolationsDialog(
      AuthorizationLimitViolationsDialog authorizationLimitViolationsDialog);
}
