/*
 * Declares one method that takes a MessagesFragment so its dependencies can be injected.
 */
package com.lanvalio.office.ui.messages;

public interface MessagesFragment_GeneratedInjector {
  void injectMessagesFragment(MessagesFragment messagesFragment);
}
