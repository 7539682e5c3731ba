/*
 * Declares one method that fills the injected members of a given VivAIChatFragment.
 */
package com.lanvalio.features.ai.ui;

public interface VivAIChatFragment_GeneratedInjector {
  void injectVivAIChatFragment(VivAIChatFragment vivAIChatFragment);
}
