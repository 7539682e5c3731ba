/*
 * Declares the one method that fills a LoginFragment's injected members.
 */
package com.selsano.client.ui.auth.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
