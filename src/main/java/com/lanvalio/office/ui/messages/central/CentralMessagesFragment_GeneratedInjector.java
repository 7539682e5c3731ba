/*
 * Declares one method that takes a CentralMessagesFragment so its dependencies can be injected.
 */
package com.lanvalio.office.ui.messages.central;

public interface CentralMessagesFragment_GeneratedInjector {
  void injectCentralMessagesFragment(CentralMessagesFragment centralMessagesFragment);
}
