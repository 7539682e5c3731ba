/*
 * Declares the hook through which a ComposeTypesFragment receives its injected members.
 */
package com.lanvalio.features.messages.ui.compose;

public interface ComposeTypesFragment_GeneratedInjector {
  void injectComposeTypesFragment(ComposeTypesFragment composeTypesFragment);
}
