/*
 * Declares the hook that injects the fields of a ChatRecentRoomsFragment.
 */
package com.lanvalio.features.chat.ui;

public interface ChatRecentRoomsFragment_GeneratedInjector {
  void injectChatRecentRoomsFragment(ChatRecentRoomsFragment chatRecentRoomsFragment);
}
