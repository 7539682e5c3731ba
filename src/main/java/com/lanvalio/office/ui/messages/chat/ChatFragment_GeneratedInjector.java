/*
 * Declares the single method through which a ChatFragment receives its injected members.
 */
package com.lanvalio.office.ui.messages.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
