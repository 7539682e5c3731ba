/*
 * Declares the one method that hands a ResetPasswordDialog its injected dependencies.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword;

public interface ResetPasswordDialog_GeneratedInjector {
  void injectResetPasswordDialog(ResetPasswordDialog resetPasswordDialog);
}
