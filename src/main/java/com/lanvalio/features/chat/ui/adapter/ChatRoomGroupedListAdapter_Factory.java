/*
 * Builds ChatRoomGroupedListAdapter objects from an OrganizationHelper taken from a Dagger
 * provider, plus a UI context and a JSON array supplied on each call. The two create overloads
 * accept either a javax.inject provider or a Dagger provider.
 */
package com.lanvalio.features.chat.ui.adapter;

import android.content.Context;

import com.lanvalio.core.preferences.features.organization.OrganizationHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

import org.json.JSONArray;

public final class ChatRoomGroupedListAdapter_Factory {
  private final Provider<OrganizationHelper> organizationHelperProvider;

  public ChatRoomGroupedListAdapter_Factory(Provider<OrganizationHelper> organizationHelperProvider) {
    this.organizationHelperProvider = organizationHelperProvider;
  }

  public ChatRoomGroupedListAdapter get(Context uiContext, JSONArray projection) {
    // The provider is queried on every call, so whether adapters share one helper depends on how
    // that provider is scoped.
    return newInstance(organizationHelperProvider.get(), uiContext, projection);
  }

  public static ChatRoomGroupedListAdapter_Factory create(
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Wraps the javax.inject provider so that both overloads store the same Provider type.
    return new ChatRoomGroupedListAdapter_Factory(Providers.asDaggerProvider(organizationHelperProvider));
  }

  public static ChatRoomGroupedListAdapter_Factory create(
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new ChatRoomGroupedListAdapter_Factory(organizationHelperProvider);
  }

  public static ChatRoomGroupedListAdapter newInstance(OrganizationHelper organizationHelper,
      Context uiContext, JSONArray projection) {
    return new ChatRoomGroupedListAdapter(organizationHelper, uiContext, projection);
  }
}
