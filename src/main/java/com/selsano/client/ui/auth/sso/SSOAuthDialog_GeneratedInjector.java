/*
 * Declares one method whose implementer injects dependencies into a given SSOAuthDialog.
 */
package com.selsano.client.ui.auth.sso;

public interface SSOAuthDialog_GeneratedInjector {
  void injectSSOAuthDialog(SSOAuthDialog ssoAuthDialog);
}
