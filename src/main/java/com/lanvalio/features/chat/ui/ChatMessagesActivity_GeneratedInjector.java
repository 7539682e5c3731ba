/*
 * Declares the hook that injects the fields of a ChatMessagesActivity.
 */
package com.lanvalio.features.chat.ui;

public interface ChatMessagesActivity_GeneratedInjector {
  void injectChatMessagesActivity(ChatMessagesActivity chatMessagesActivity);
}
