/*
 * Declares the hook through which a RoomDetailsFragment receives its injected members.
 */
package com.lanvalio.features.messages.ui.chat;

public interface RoomDetailsFragment_GeneratedInjector {
  void injectRoomDetailsFragment(RoomDetailsFragment roomDetailsFragment);
}
