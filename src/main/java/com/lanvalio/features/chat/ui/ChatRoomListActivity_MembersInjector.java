/*
 * Injects four dependencies into a ChatRoomListActivity. injectMembers sets the organization
 * preferences and the app user config repository through LegacyLockableActivity_MembersInjector's
 * static setters. It then sets the chat repository and the ChatRoomGroupedListAdapterFactory
 * through setters declared here. Providers are stored untouched at construction and queried once
 * each per injectMembers call.
 */
package com.lanvalio.features.chat.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.chat.di.assisted.ChatRoomGroupedListAdapterFactory;
import com.lanvalio.features.chat.repository.ChatRepository;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatRoomListActivity_MembersInjector implements MembersInjector<ChatRoomListActivity> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<ChatRepository> repositoryProvider;

  /**
   * Supplies the factory itself, not an adapter, because the factory's create still needs a
   * Context and a JSONArray.
   */
  private final Provider<ChatRoomGroupedListAdapterFactory> chatRoomAdapterFactoryProvider;

  public ChatRoomListActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<ChatRoomGroupedListAdapterFactory> chatRoomAdapterFactoryProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.chatRoomAdapterFactoryProvider = chatRoomAdapterFactoryProvider;
  }

  public static MembersInjector<ChatRoomListActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<ChatRoomGroupedListAdapterFactory> chatRoomAdapterFactoryProvider) {
    return new ChatRoomListActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, repositoryProvider, chatRoomAdapterFactoryProvider);
  }

  public static MembersInjector<ChatRoomListActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<ChatRepository> repositoryProvider,
      javax.inject.Provider<ChatRoomGroupedListAdapterFactory> chatRoomAdapterFactoryProvider) {
    // The javax.inject providers are adapted one by one and passed in constructor order.
    return new ChatRoomListActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(chatRoomAdapterFactoryProvider));
  }

  @Override
  public void injectMembers(ChatRoomListActivity instance) {
    // These two values go through LegacyLockableActivity_MembersInjector's setters rather than
    // setters declared here.
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    // Only the factory is injected; an adapter exists only after the activity calls the factory's
    // create with a Context and data.
    injectChatRoomAdapterFactory(instance, chatRoomAdapterFactoryProvider.get());
  }

  public static void injectRepository(ChatRoomListActivity instance, ChatRepository repository) {
    // Direct assignment, so the field must be reachable from this package, and a null from the
    // provider is stored as it is.
    instance.repository = repository;
  }

  public static void injectChatRoomAdapterFactory(ChatRoomListActivity instance,
      ChatRoomGroupedListAdapterFactory chatRoomAdapterFactory) {
    // Static, so the factory field can be set alone without building the injector.
    instance.chatRoomAdapterFactory = chatRoomAdapterFactory;
  }
}
