/*
 * Implements the adapter factory by passing the caller's Context and JSONArray unchanged to a
 * ChatRoomGroupedListAdapter_Factory. The static methods wrap one such instance in a provider that
 * hands back that same instance on every request.
 */
package com.lanvalio.features.chat.di.assisted;

import android.content.Context;

import com.lanvalio.features.chat.ui.adapter.ChatRoomGroupedListAdapter;
import com.lanvalio.features.chat.ui.adapter.ChatRoomGroupedListAdapter_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import org.json.JSONArray;

public final class ChatRoomGroupedListAdapterFactory_Impl implements ChatRoomGroupedListAdapterFactory {
  /**
   * Receives the two runtime arguments for each adapter this object builds.
   */
  private final ChatRoomGroupedListAdapter_Factory delegateFactory;

  ChatRoomGroupedListAdapterFactory_Impl(ChatRoomGroupedListAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatRoomGroupedListAdapter create(Context context, JSONArray data) {
    // Context and data go through as given, and the delegate returns the adapter.
    return delegateFactory.get(context, data);
  }

  public static Provider<ChatRoomGroupedListAdapterFactory> create(
      ChatRoomGroupedListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ChatRoomGroupedListAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Same as the create above, but typed as Dagger's own Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<ChatRoomGroupedListAdapterFactory> createFactoryProvider(
      ChatRoomGroupedListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ChatRoomGroupedListAdapterFactory_Impl(delegateFactory));
  }
}
