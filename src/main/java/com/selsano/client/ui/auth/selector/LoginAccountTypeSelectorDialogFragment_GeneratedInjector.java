/*
 * Declares one method whose implementer injects dependencies into a given
 * LoginAccountTypeSelectorDialogFragment instance.
 */
package com.selsano.client.ui.auth.selector;

public interface LoginAccountTypeSelectorDialogFragment_GeneratedInjector {
  void injectLoginAccountTypeSelectorDialogFragment(
      LoginAccountTypeSelectorDialogFragment loginAccountTypeSelectorDialogFragment);
}
