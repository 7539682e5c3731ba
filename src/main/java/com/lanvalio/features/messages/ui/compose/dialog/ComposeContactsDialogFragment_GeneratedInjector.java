/*
 * Declares the hook through which a ComposeContactsDialogFragment receives its injected members.
 */
package com.lanvalio.features.messages.ui.compose.dialog;

public interface ComposeContactsDialogFragment_GeneratedInjector {
  void injectComposeContactsDialogFragment(
      ComposeContactsDialogFragment composeContactsDialogFragment);
}
