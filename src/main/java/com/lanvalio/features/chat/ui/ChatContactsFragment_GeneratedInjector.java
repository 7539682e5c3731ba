/*
 * Declares the hook that injects the fields of a ChatContactsFragment.
 */
package com.lanvalio.features.chat.ui;

public interface ChatContactsFragment_GeneratedInjector {
  void injectChatContactsFragment(ChatContactsFragment chatContactsFragment);
}
