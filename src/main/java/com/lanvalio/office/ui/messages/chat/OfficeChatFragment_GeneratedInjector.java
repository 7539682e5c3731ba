/*
 * Declares one method that takes an OfficeChatFragment so its dependencies can be injected.
 */
package com.lanvalio.office.ui.messages.chat;

public interface OfficeChatFragment_GeneratedInjector {
  void injectOfficeChatFragment(OfficeChatFragment officeChatFragment);
}
