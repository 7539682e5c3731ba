/*
 * Declares the method Hilt's component implements to inject dependencies into a RoomListFragment.
 */
package com.lanvalio.features.messages.ui.rooms;

public interface RoomListFragment_GeneratedInjector {
  void injectRoomListFragment(RoomListFragment roomListFragment);
}
