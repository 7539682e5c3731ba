/*
 * Injects five dependencies into a ChatMessagesActivity in one pass. injectMembers first sets the
 * organization preferences and the app user config repository through static setters on
 * LegacyLockableActivity_MembersInjector. It then assigns the auth preferences, the organization
 * helper and the chat repository through static setters declared here. Each provider is queried
 * exactly once per injectMembers call. The create overloads accept either provider type and adapt
 * javax.inject providers before they are stored.
 */
package com.lanvalio.features.chat.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.chat.repository.ChatRepository;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatMessagesActivity_MembersInjector implements MembersInjector<ChatMessagesActivity> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public ChatMessagesActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.organizationHelperProvider = organizationHelperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ChatMessagesActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatMessagesActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, authPreferencesProvider, organizationHelperProvider, chatRepositoryProvider);
  }

  public static MembersInjector<ChatMessagesActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider) {
    // Each javax.inject provider is wrapped separately and passed in the same order as the
    // constructor parameters.
    return new ChatMessagesActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(organizationHelperProvider), Providers.asDaggerProvider(chatRepositoryProvider));
  }

  @Override
  public void injectMembers(ChatMessagesActivity instance) {
    // The first two values go through LegacyLockableActivity_MembersInjector's setters rather than
    // setters declared in this class.
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    // The remaining three fields are set by the static setters below, each with its own get from
    // its provider.
    injectAuthPreferences(instance, authPreferencesProvider.get());
    injectOrganizationHelper(instance, organizationHelperProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  public static void injectAuthPreferences(ChatMessagesActivity instance,
      AuthPreferences authPreferences) {
    // Direct assignment with no null check, so whatever the provider returned is stored as it is.
    instance.authPreferences = authPreferences;
  }

  public static void injectOrganizationHelper(ChatMessagesActivity instance,
      OrganizationHelper organizationHelper) {
    // Static, so a caller can set this one field without building the whole injector.
    instance.organizationHelper = organizationHelper;
  }

  public static void injectChatRepository(ChatMessagesActivity instance,
      ChatRepository chatRepository) {
    // Same direct write, so the field must be reachable from this package.
    instance.chatRepository = chatRepository;
  }
}
