/*
 * Declares the one method that injects dependencies into a given ConfirmPinFragment.
 */
package com.lanvalio.core.security.flows.setup.confirm;

public interface ConfirmPinFragment_GeneratedInjector {
  void injectConfirmPinFragment(ConfirmPinFragment confirmPinFragment);
}
