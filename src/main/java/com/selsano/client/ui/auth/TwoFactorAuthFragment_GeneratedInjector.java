/*
 * Declares the one method that fills a TwoFactorAuthFragment's injected members.
 */
package com.selsano.client.ui.auth;

public interface TwoFactorAuthFragment_GeneratedInjector {
  void injectTwoFactorAuthFragment(TwoFactorAuthFragment twoFactorAuthFragment);
}
