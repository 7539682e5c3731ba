/*
 * Declares the hook that injects the fields of a ChatRoomListActivity.
 */
package com.lanvalio.features.chat.ui;

public interface ChatRoomListActivity_GeneratedInjector {
  void injectChatRoomListActivity(ChatRoomListActivity chatRoomListActivity);
}
