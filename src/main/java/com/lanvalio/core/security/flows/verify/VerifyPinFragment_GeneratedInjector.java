/*
 * Declares the one method that injects dependencies into a given VerifyPinFragment.
 */
package com.lanvalio.core.security.flows.verify;

public interface VerifyPinFragment_GeneratedInjector {
  void injectVerifyPinFragment(VerifyPinFragment verifyPinFragment);
}
